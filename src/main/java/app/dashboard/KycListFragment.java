/*
 * Inflates the KYC list layout and gives its RecyclerView a vertical LinearLayoutManager. It
 * publishes the list and its shimmer placeholder through public static fields, applies the app
 * font once the activity exists, and nulls both statics when the view is destroyed.
 */
package app.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.FontUtils;

import com.app.sharimpaymobile.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Shows the KYC list. The static views belong to the most recently created instance and are null
 * before onCreateView runs and after onDestroyView.
 */
public class KycListFragment extends Fragment {

    View rootView;
    LinearLayoutManager layoutManager;
    public static RecyclerView kycRecyclerView;
    public static ShimmerFrameLayout shimmerContainer;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstance) {
        // Passing false for attachToRoot leaves attaching the view to the fragment manager, which
        // expects an unattached view back from onCreateView.
        rootView=inflater.inflate(R.layout.kyc,parent,false);
        kycRecyclerView=rootView.findViewById(R.id.rv);
        shimmerContainer=rootView.findViewById(R.id.shimmer_view_container);
        layoutManager=new LinearLayoutManager(getContext());
        // The layout manager must be set before an adapter can lay out items; code that fills
        // kycRecyclerView relies on this having run.
        kycRecyclerView.setLayoutManager(layoutManager);

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView() returns the rootView from onCreateView here, so the cast to ViewGroup holds as
        // long as the kyc layout's root is a ViewGroup.
        FontUtils.applyFont((ViewGroup) getView());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        kycRecyclerView=null;
        shimmerContainer=null;
    }
}
