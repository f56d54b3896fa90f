/*
 * Runs the bank-details page of a paged onboarding form, prefilled from the account response held
 * in activity_aeps. On Next it checks fields from the personal, address and shop pages, read
 * through their static inputs, and then its own fields, in a fixed order, stopping at the first
 * failure. When all pass it marks the step done, moves the pager to index 4 and posts an
 * onboarding request, finishing the activity on a "Success" reply. A camera-or-gallery dialog
 * starts activities for result on the hosting stepform activity with request codes 1 and 11, so
 * the results arrive there and not in this fragment.
 */
package app.dashboard;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import app.api.ApiService;
import app.util.AlertHelper;
import app.util.FontUtils;
import app.util.LoadingDialog;

import com.app.sharimpaymobile.R;
import com.app.sharimpaymobile.Activity.activity_aeps;
import com.app.sharimpaymobile.Activity.stepform;
import com.app.sharimpaymobile.Dto.Request.UserOnboardingReq;
import com.app.sharimpaymobile.Dto.Response.UserOnboardingRes;
import com.app.sharimpaymobile.Network.RetrofitClientInstanceAeps;
import com.google.android.material.textfield.TextInputEditText;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * The static inputs of PersonalDetailsFragment, AddressFormFragment and ShopDetailsFragment must
 * be non-null when Next is pressed, so those pages' views must exist at that moment.
 */
public class OnboardingFormFragment extends Fragment {

    /**
     * Boxed and static: null until the first successful validation, then true. This class never
     * sets it back to false, and the value outlives the instance.
     */
    public static Boolean imageSelected;
    View rootView;
    RelativeLayout rootLayout;
    Context context;
    SharedPreferences preferences;
    String tokenNumber;
    String authKey;
    String userId;
    LoadingDialog loadingDialog;
    String emailPattern;
    /**
     * Holds the FileProvider content URI handed to the camera; each launchCamera call replaces it.
     */
    Uri imageUri;
    /**
     * Static, so each new view replaces the dialog for every instance; onDestroyView clears it.
     */
    static ImageSourceDialog imageSourceDialog;
    TextInputEditText nameInput;
    TextInputEditText bankNameInput;
    TextInputEditText branchNameInput;
    TextInputEditText accountNumberInput;
    TextInputEditText ifscCodeInput;
    Button nextButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstance) {
        rootView=inflater.inflate(R.layout.layoutform4,parent,false);
        // The dialog's constructor fills its static layout fields, so it must be built before the
        // listeners below are attached to those fields.
        imageSourceDialog=new ImageSourceDialog(getContext(), R.style.ThemeDialogCustom);
        context=getContext();
        rootLayout=rootView.findViewById(R.id.rl);
        nameInput=rootView.findViewById(R.id.amountRangeTv);
        bankNameInput=rootView.findViewById(R.id.bankName);
        branchNameInput=rootView.findViewById(R.id.branchName);
        accountNumberInput=rootView.findViewById(R.id.accountNumber);
        ifscCodeInput=rootView.findViewById(R.id.IfscCode);
        nextButton=rootView.findViewById(R.id.next);
        // Throws NullPointerException if activity_aeps.accountResponse, or any object on this
        // chain, is not yet populated when the view is created.
        nameInput.setText(activity_aeps.accountResponse.getMobileApplication().getAccountDetail().getAccountName());
        bankNameInput.setText(activity_aeps.accountResponse.getMobileApplication().getAccountDetail().getBankName());
        branchNameInput.setText(activity_aeps.accountResponse.getMobileApplication().getAccountDetail().getBankBranchName());
        ifscCodeInput.setText(activity_aeps.accountResponse.getMobileApplication().getAccountDetail().getIfscCode());
        accountNumberInput.setText(activity_aeps.accountResponse.getMobileApplication().getAccountDetail().getAccountNumber());
        emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";
        loadingDialog=new LoadingDialog(getContext(),android.R.style.Theme_Translucent_NoTitleBar);
        // Missing keys give null, and a null authKey is passed unchanged into the request header
        // later.
        preferences=getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey=preferences.getString("authoKey", null);
        userId=preferences.getString("userId", null);
        tokenNumber= preferences.getString("tokenNumber",null);

        imageSourceDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageSourceDialog.dismiss();
            }
        });

        imageSourceDialog.galleryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The gallery intent is started before the dialog is dismissed; both happen on the
                // same click.
                openGallery();
                imageSourceDialog.dismiss();
            }
        });

        imageSourceDialog.cameraLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // If the image file cannot be created, the camera is not started and a message
                    // says so. The dialog still closes.
                    launchCamera();
                } catch (IOException e) {
                    AlertHelper.showSnackbar(rootLayout,"Could not create a file for the photo",getActivity());
                }
                // Dismiss runs on both paths, after a started camera and after a failed file
                // creation.
                imageSourceDialog.dismiss();
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each branch shows one message and stops. Example: mobile "98765" is non-empty,
                // but its length 5 is below 10, so "Please enter a valid mobile number" is shown;
                // only length is checked, not digits. Pincode likewise needs at least 6
                // characters.
                if(PersonalDetailsFragment.firstNameInput.getText().toString().isEmpty()){
                    AlertHelper.showSnackbar(rootLayout,"Please enter first name",getActivity());
                }
                else if(PersonalDetailsFragment.mobileInput.getText().toString().isEmpty()){
                    AlertHelper.showSnackbar(rootLayout,"Please enter mobile number",getActivity());
                }
                else if(PersonalDetailsFragment.mobileInput.getText().toString().length()<10){
                    AlertHelper.showSnackbar(rootLayout,"Please enter a valid mobile number",getActivity());
                }
                else if(PersonalDetailsFragment.emailInput.getText().toString().isEmpty()){
                    AlertHelper.showSnackbar(rootLayout,"Please enter mail id",getActivity());
                }
                else if(!PersonalDetailsFragment.emailInput.getText().toString().matches(emailPattern)){
                    AlertHelper.showSnackbar(rootLayout,"Invalid email address",getActivity());
                }
                else if(PersonalDetailsFragment.panInput.getText().toString().isEmpty()){
                    AlertHelper.showSnackbar(rootLayout,"Please enter PAN number",getActivity());
                }
                else if(PersonalDetailsFragment.aadhaarInput.getText().toString().isEmpty()){
                    AlertHelper.showSnackbar(rootLayout,"Please enter Aadhaar number",getActivity());
                }
                else if(AddressFormFragment.addressInput.getText().toString().isEmpty()){
                    AlertHelper.showSnackbar(rootLayout,"Please enter address",getActivity());
                }
                else if(AddressFormFragment.cityInput.getText().toString().isEmpty()){
                    AlertHelper.showSnackbar(rootLayout,"Please enter city",getActivity());
                }
                else if(AddressFormFragment.stateInput.getText().toString().isEmpty()){
                    AlertHelper.showSnackbar(rootLayout,"Please enter state",getActivity());
                }
                else if(AddressFormFragment.pincodeInput.getText().toString().isEmpty()){
                    AlertHelper.showSnackbar(rootLayout,"Please enter pincode",getActivity());
                }
                else if(AddressFormFragment.pincodeInput.getText().toString().length()<6){
                    AlertHelper.showSnackbar(rootLayout,"Please enter valid pincode",getActivity());
                }
                else if(ShopDetailsFragment.shopNameInput.getText().toString().isEmpty()){
                    AlertHelper.showSnackbar(rootLayout,"Please enter shop name",getActivity());
                }
                else if (nameInput.getText().toString().isEmpty()){
                    AlertHelper.showSnackbar(rootLayout,"Please enter name",getActivity());
                }
                else if (bankNameInput.getText().toString().isEmpty()){
                    AlertHelper.showSnackbar(rootLayout,"Please enter Bank name",getActivity());
                }
                else if (branchNameInput.getText().toString().isEmpty()){
                    AlertHelper.showSnackbar(rootLayout,"Please enter Bank Branch name",getActivity());
                }
                else if (accountNumberInput.getText().toString().isEmpty()){
                    AlertHelper.showSnackbar(rootLayout,"Please enter Account Number",getActivity());
                }
                else if (ifscCodeInput.getText().toString().isEmpty()){
                    AlertHelper.showSnackbar(rootLayout,"Please enter Ifsc Code",getActivity());
                }
                else {
                    // The flag, the status icon and the pager move all happen before
                    // submitOnboarding. The request is asynchronous, so the pager is already on
                    // index 4 (the fifth page) before any reply arrives.
                    imageSelected=true;
                    stepform.statusImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_done));
                    OnboardingPagerHost.pager.setCurrentItem(4);
                    submitOnboarding();
                }
            }
        });

        return rootView;
    }

    /**
     * The file is created first, so stepform.currentPhotoPath is set before the camera starts. The
     * authority string must match a FileProvider declared for the app, or getUriForFile throws.
     * Casting context to stepform fails with ClassCastException under any other host activity.
     */
    public void launchCamera() throws IOException {
        Intent pictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        imageUri = FileProvider.getUriForFile(
                context,
                "com.app.sharimpaymobile.provider",
                createImageFile()
        );
        pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        ((stepform)context).startActivityForResult(pictureIntent, 1);
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        String dirPath=Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM)+"/Camera";
        File storageDir = new File(dirPath);
        // The boolean result is ignored, so a directory that cannot be created only shows up as an
        // IOException from createTempFile.
        storageDir.mkdirs();
        // Throws IOException if DCIM/Camera cannot be created or written.
        File image = File.createTempFile(
                imageFileName,
                ".jpg",
                storageDir
        );
        // The stored path uses a "file:" prefix and the raw absolute path, while the camera
        // receives the content URI from FileProvider; both name the same file.
        stepform.currentPhotoPath= "file:"+image.getAbsolutePath();
        return image;
    }

    public void openGallery(){
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        ((stepform)context).startActivityForResult(intent, 11);
    }

    /**
     * The request body carries only userId, stepform.mobileNumber, stepform.applicationType and
     * tokenNumber; the validated form fields are not part of this call. The key goes in an
     * "Authentication" header.
     */
    private void submitOnboarding() {
        loadingDialog.show();
        HashMap<String,String>headers=new HashMap<>();
        headers.put("Authentication",authKey);
        UserOnboardingReq.MobileApplication mobileApplication=new UserOnboardingReq.MobileApplication(userId, stepform.mobileNumber, stepform.applicationType, tokenNumber);
        UserOnboardingReq userOnboardingReq=new UserOnboardingReq(mobileApplication);
        ApiService service= RetrofitClientInstanceAeps.getInstance().create(ApiService.class);
        Call<UserOnboardingRes> call=service.onboardUser(headers,userOnboardingReq);
        // Retrofit on Android delivers enqueue callbacks on the main thread, so the views and
        // dialogs can be touched directly inside them.
        call.enqueue(new Callback<UserOnboardingRes>() {
            @Override
            public void onFailure(Call<UserOnboardingRes> call, Throwable t) {
                // Exceptions from showing the snackbar, for example after the fragment has lost
                // its activity, are caught so that the loading dialog is still cancelled.
                try {
                    AlertHelper.showSnackbar(rootLayout,t.getMessage(),getActivity());
                }
                catch (Exception e){
                    e.printStackTrace();
                }
                loadingDialog.cancel();
            }

            @Override
            public void onResponse(Call<UserOnboardingRes> call, Response<UserOnboardingRes> response) {
                UserOnboardingRes onboardingRes=response.body();
                // A null body, such as from a non-2xx response, is routed into onFailure wrapped
                // in an HttpException, so it shares the snackbar-and-cancel path.
                if(onboardingRes==null){ onFailure(call,new HttpException(response)); return; }
                if(onboardingRes.getMobileApplication().getResponse().equals("Success")){

                    String toastdisplay=onboardingRes.getMobileApplication().getMessage();
                    // The activity, if still attached, is finished first. The toast uses the stored
                    // context and is guarded so a failure there does not skip cancelling the dialog.
                    if(getActivity()!=null) getActivity().finish();
                    try {
                        Toast.makeText(context,toastdisplay,Toast.LENGTH_SHORT).show();
                    }
                    catch (Exception e){e.printStackTrace();}
                    loadingDialog.cancel();
                }
                else if(onboardingRes.getMobileApplication().getResponse().equals("Fail")){
                    // On "Fail" the dialog is cancelled before the server message is shown.
                    loadingDialog.cancel();
                    String erroron=onboardingRes.getMobileApplication().getMessage();
                    try {
                        AlertHelper.showSnackbar(rootLayout,erroron,getActivity());
                    }
                    catch (Exception e){e.printStackTrace();}
                }
            }
        });
    }

    /**
     * Its layout fields are static, so each construction overwrites them and only the most
     * recently built dialog's views are reachable through them.
     */
    public static class ImageSourceDialog extends Dialog {

        public static RelativeLayout backLayout;
        public static RelativeLayout cameraLayout;
        public static RelativeLayout galleryLayout;

        public ImageSourceDialog(Context context, int theme) {
            super(context, theme);
            setContentView(R.layout.dialog_document);
            FontUtils.setFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout=findViewById(R.id.back);
            cameraLayout=findViewById(R.id.camrl);
            galleryLayout=findViewById(R.id.gallrl);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView() is the rootView from onCreateView, so the font is applied to this page's whole
        // view tree.
        FontUtils.applyFont((ViewGroup) getView());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the static dialog and its static layouts stops them from holding that dialog,
        // and through it a Context, after this view is gone.
        imageSourceDialog=null;
        ImageSourceDialog.backLayout=ImageSourceDialog.cameraLayout=ImageSourceDialog.galleryLayout=null;
    }
}
