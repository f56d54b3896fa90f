/*
 * Hosts the onboarding pager and collects the names of KYC documents. onCreate publishes the
 * status image and the pager through static fields that other code reaches. The KYC page's button
 * goes through pickDocument to OnboardingPagerHost. The camera or gallery result comes back to
 * onActivityResult, which appends the file name and rebuilds the KYC list.
 */
package com.app.sharimpaymobile.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.adapter.TextLineAdapter;
import app.dashboard.KycListFragment;
import app.dashboard.OnboardingPagerHost;

import com.app.sharimpaymobile.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The AEPS onboarding form: the pages of OnboardingPagerHost, all kept alive because the form page
 * reads the others' inputs. The KYC documents taken with the camera (request 1) or picked from the
 * gallery (request 11) are listed on the KYC page.
 */
public class stepform extends AppCompatActivity {
    public static ImageView statusImage;
    public static String mobileNumber;
    /** The onboarding that this form applies for. */
    public static String applicationType = "AEPS";
    public static String currentPhotoPath;
    /**
     * Last path segments of the documents added so far, in order; the list only grows while this
     * screen lives.
     */
    final List<String> documents = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stepform);
        statusImage = findViewById(R.id.status);
        OnboardingPagerHost.pager = findViewById(R.id.pager);
        OnboardingPagerHost.pager.setOffscreenPageLimit(4);
        OnboardingPagerHost.pager.setAdapter(new OnboardingPagerHost(getSupportFragmentManager()));
    }

    /** The KYC page's "Add document" button. */
    public void pickDocument(View view) {
        OnboardingPagerHost.pickDocument();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        if (requestCode == 1) {
            // For the camera, the name comes from the static currentPhotoPath and not from the
            // result intent. For example, a path ending in "/kyc_1.jpg" adds "kyc_1.jpg".
            documents.add(Uri.parse(currentPhotoPath).getLastPathSegment());
        } else if (requestCode == 11 && data != null && data.getData() != null) {
            documents.add(data.getData().getLastPathSegment());
        } else {
            // Any other request code, or a gallery result without a URI, leaves the list and the
            // KYC page untouched.
            return;
        }
        // The shimmer placeholder is stopped and hidden once a document exists. A fresh adapter
        // over the live list then shows every name, one per line.
        KycListFragment.shimmerContainer.stopShimmer();
        KycListFragment.shimmerContainer.setVisibility(View.GONE);
        KycListFragment.kycRecyclerView.setAdapter(new TextLineAdapter(this) {
            @Override
            protected void bind(TextView line, int position) {
                line.setText(documents.get(position));
            }

            @Override
            public int getItemCount() {
                return documents.size();
            }
        });
    }
}
