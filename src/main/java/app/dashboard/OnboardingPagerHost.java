/*
 * Feeds the onboarding ViewPager a new fragment for each of five positions, with position 4 and
 * any higher one falling to the KYC list. pickDocument reaches the form fragment's static dialog,
 * so the KYC page can ask for an image without holding that fragment.
 */
package app.dashboard;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * The onboarding pages 0 to 4: personal details, address, shop, bank details (the form that
 * submits) and KYC documents, in the pager that stepform shows.
 */
public class OnboardingPagerHost extends FragmentPagerAdapter {
    public static ViewPager pager;

    public OnboardingPagerHost(FragmentManager manager) {
        // With this behaviour only the page on screen is resumed; pages kept alongside it are held
        // at started.
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new PersonalDetailsFragment();
            case 1:
                return new AddressFormFragment();
            case 2:
                return new ShopDetailsFragment();
            case 3:
                return new OnboardingFormFragment();
            default:
                return new KycListFragment();
        }
    }

    @Override
    public int getCount() {
        // Must match the cases in getItem; a larger count would show extra KYC list pages through
        // the default branch.
        return 5;
    }

    /** Opens the form's camera-or-gallery choice for a KYC document. */
    public static void pickDocument() {
        // Depends on OnboardingFormFragment having set its static imageSourceDialog first; a null
        // there throws here.
        OnboardingFormFragment.imageSourceDialog.show();
    }
}
