/*
 * Inflates the address page of the onboarding pager and publishes its four text fields as statics,
 * so other code can read what was typed without a reference to this fragment.
 */
package app.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.app.sharimpaymobile.R;

/** Onboarding page 1: the applicant's address. */
public class AddressFormFragment extends Fragment {
    /**
     * Reassigned on every onCreateView, so they hold the newest view's fields; they are null
     * before the first view is made and still point at the old fields after it is destroyed.
     */
    public static EditText addressInput, cityInput, stateInput, pincodeInput;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstance) {
        View rootView = inflater.inflate(R.layout.form_address, parent, false);
        addressInput = rootView.findViewById(R.id.address);
        cityInput = rootView.findViewById(R.id.city);
        stateInput = rootView.findViewById(R.id.state);
        pincodeInput = rootView.findViewById(R.id.pincode);
        return rootView;
    }
}
