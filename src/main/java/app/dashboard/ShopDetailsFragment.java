/*
 * Inflates the shop page of the onboarding pager and exposes its shop-name field as a static for
 * other code to read.
 */
package app.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.app.sharimpaymobile.R;

/** Onboarding page 2: the shop. */
public class ShopDetailsFragment extends Fragment {
    public static EditText shopNameInput;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstance) {
        View rootView = inflater.inflate(R.layout.form_shop, parent, false);
        // Reassigned on each view creation, so it tracks the newest view and is null until the
        // page's view is first made.
        shopNameInput = rootView.findViewById(R.id.shopName);
        return rootView;
    }
}
