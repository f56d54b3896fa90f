/*
 * Inflates the dashboard layout, keeps its container, five footer indicators and five footer icons
 * in static fields, and swaps fragments into the container with loadFragment; both the home icon
 * and a fresh start load a new DashboardFragment.
 */
package com.app.sharimpaymobile.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.dashboard.DashboardFragment;

import com.app.sharimpaymobile.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * The home screen after sign-in: shows DashboardFragment above the footer of five tabs. Its
 * fragments reach the footer, the ads' shimmer and the alert anchor through these statics.
 */
public class Dashboard extends AppCompatActivity {
    /**
     * Static, so it outlives any one activity instance; onCreate does not set it.
     */
    public static ShimmerFrameLayout shimmerLayout;
    /** "yes" once the ads have been asked for. */
    public static String adsRequested;
    public static View homeIndicator, secondIndicator, thirdIndicator, fourthIndicator, fifthIndicator;
    public static ImageView homeIcon, secondIcon, thirdIcon, fourthIcon, fifthIcon;
    /**
     * The fragment container also serves as the view that alerts are anchored to.
     */
    public static View alertAnchor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        // These statics are overwritten on every onCreate, so they point at the newest instance's
        // views.
        alertAnchor = findViewById(R.id.container);
        homeIndicator = findViewById(R.id.indicator1);
        secondIndicator = findViewById(R.id.indicator2);
        thirdIndicator = findViewById(R.id.indicator3);
        fourthIndicator = findViewById(R.id.indicator4);
        fifthIndicator = findViewById(R.id.indicator5);
        homeIcon = findViewById(R.id.icon1);
        secondIcon = findViewById(R.id.icon2);
        thirdIcon = findViewById(R.id.icon3);
        fourthIcon = findViewById(R.id.icon4);
        fifthIcon = findViewById(R.id.icon5);
        homeIcon.setOnClickListener(view -> loadFragment(new DashboardFragment()));
        // Only on a fresh start; after recreation the fragment manager restores the fragment
        // already in the container.
        if (savedInstanceState == null) {
            loadFragment(new DashboardFragment());
        }
    }

    public void loadFragment(Fragment fragment) {
        // replace removes whatever the container holds, and no back-stack entry is added, so Back
        // leaves the activity instead of returning to the earlier fragment; commit runs later and
        // throws if called after state is saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
