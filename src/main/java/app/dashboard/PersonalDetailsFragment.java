/*
 * Inflates the personal-details page of the onboarding pager, exposes its five fields as statics,
 * and copies the mobile field's text into stepform.mobileNumber after every edit, so the step form
 * holds the latest number without reading the view.
 */
package app.dashboard;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.app.sharimpaymobile.Activity.stepform;
import com.app.sharimpaymobile.R;

/** Onboarding page 0: the applicant's details. The mobile number typed is the one the application sends. */
public class PersonalDetailsFragment extends Fragment {
    /**
     * Reassigned on every onCreateView, so they refer to the fields of the newest view.
     */
    public static EditText firstNameInput, mobileInput, emailInput, panInput, aadhaarInput;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstance) {
        View rootView = inflater.inflate(R.layout.form_personal, parent, false);
        firstNameInput = rootView.findViewById(R.id.firstName);
        mobileInput = rootView.findViewById(R.id.mobile);
        emailInput = rootView.findViewById(R.id.email);
        panInput = rootView.findViewById(R.id.pan);
        aadhaarInput = rootView.findViewById(R.id.aadhaar);
        // Only afterTextChanged does work; it runs after each edit, deletions included, so typing
        // 9 then 8 stores 9 then 98, and clearing the field stores an empty string.
        mobileInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                stepform.mobileNumber = s.toString();
            }
        });
        return rootView;
    }
}
