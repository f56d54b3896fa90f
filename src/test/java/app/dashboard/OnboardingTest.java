/*
 * Robolectric tests that drive the onboarding form end to end against a fake backend. A seeded,
 * logged-in user opens the AEPS screen and is redirected to the form. Each test then fills inputs
 * through the static fields the form's fragments expose, presses next, and checks alerts, toasts,
 * launched intents and the backend's stored state.
 */
package app.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Backend.shows;
import static testing.Backend.waitFor;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.app.sharimpaymobile.Activity.activity_aeps;
import com.app.sharimpaymobile.Activity.stepform;
import com.app.sharimpaymobile.R;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import testing.Backend;

/**
 * The rule is a field initializer, so every test gets a new Backend object before it changes
 * server state or routes.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    @Rule
    public final Backend backend = new Backend();
    private ActivityController<stepform> controller;
    private stepform form;

    /** A user who is not onboarded opens AEPS, which sends them to the form. */
    @Before
    public void openTheFormFromAeps() {
        // Seeds the stored login for user 1002. commit writes synchronously, so the values exist
        // before the AEPS activity reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("Mypreference", Context.MODE_PRIVATE).edit()
                .putString("authoKey", "auth-1002-seed").putString("userId", "1002").putString("tokenNumber", "token-1002-seed").commit();
        // With the permission granted and a stored GPS fix, a lookup such as
        // AppUtils.lastKnownLocation returns a position instead of null.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, new Location(LocationManager.GPS_PROVIDER));
        activity_aeps entry = Robolectric.buildActivity(activity_aeps.class).setup().get();
        // The AEPS screen redirects asynchronously, so the test waits until it has started another
        // activity before taking that intent.
        waitFor(() -> shadowOf(entry).peekNextStartedActivity() != null);
        // Building the form from the captured intent gives it exactly the extras the AEPS screen
        // sent.
        controller = Robolectric.buildActivity(stepform.class, shadowOf(entry).getNextStartedActivity()).setup();
        form = controller.get();
    }

    private void type(EditText input, String text) {
        input.setText(text);
    }

    /**
     * These values pass every field check listed in theFirstFailingCheckIsShownInTheFormsOrder.
     * The IFSC field keeps its prefilled value.
     */
    private void fillAll() {
        type(PersonalDetailsFragment.firstNameInput, "Meena");
        type(PersonalDetailsFragment.mobileInput, "9123456780");
        type(PersonalDetailsFragment.emailInput, "meena@example.com");
        type(PersonalDetailsFragment.panInput, "ABCDE1234F");
        type(PersonalDetailsFragment.aadhaarInput, "234567890124");
        type(AddressFormFragment.addressInput, "12 Market Road");
        type(AddressFormFragment.cityInput, "New Delhi");
        type(AddressFormFragment.stateInput, "Delhi");
        type(AddressFormFragment.pincodeInput, "110024");
        type(ShopDetailsFragment.shopNameInput, "Meena Store");
    }

    private void submit() {
        form.findViewById(R.id.next).performClick();
    }

    private boolean alerts(String text) {
        return shows(form.getWindow().getDecorView(), text);
    }

    @Test
    public void aCompleteFormIsSubmittedAndTheUserIsOnboarded() {
        // The IFSC code arrives already filled in, which is why fillAll never types it.
        assertEquals("PUNB0012300", ((EditText) form.findViewById(R.id.IfscCode)).getText().toString());
        fillAll();
        submit();
        // Success is detected by the form finishing itself; after that the toast, pager page 4 and
        // the status image are checked.
        waitFor(form::isFinishing);
        assertEquals("Your application has been submitted", ShadowToast.getTextOfLatestToast());
        assertEquals(4, OnboardingPagerHost.pager.getCurrentItem());
        assertNotNull(stepform.statusImage.getDrawable());
        // The submitted mobile number and application type are read back from the second user
        // stored by the fake server.
        JsonObject aeps = backend.server.state.getAsJsonArray("users").get(1).getAsJsonObject().getAsJsonObject("aeps");
        assertEquals("9123456780", aeps.get("mobileNumber").getAsString());
        assertEquals("AEPS", aeps.get("applicationType").getAsString());
    }

    @Test
    public void leavingTheFormBeforeTheReplyStillTellsTheUserAndKeepsNoViews() {
        fillAll();
        submit();
        // Destroying the activity before the reply arrives must set the static view references to
        // null, so no destroyed view is held. The success toast must still appear once the reply
        // comes.
        controller.pause().stop().destroy();
        assertNull(KycListFragment.kycRecyclerView);
        assertNull(OnboardingFormFragment.imageSourceDialog);
        assertNull(OnboardingFormFragment.ImageSourceDialog.cameraLayout);
        waitFor(() -> "Your application has been submitted".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theFirstFailingCheckIsShownInTheFormsOrder() {
        // Each row names an input, the message expected while that input is empty or wrong, and
        // the value to type next. Some typed values are still wrong on purpose, so the next row
        // expects that field's second message: 9 digits give the valid-mobile message, meena@ the
        // invalid-email one, and 11002 the valid-pincode one.
        Object[][] steps = {
                {PersonalDetailsFragment.firstNameInput, "Please enter first name", "Meena"},
                {PersonalDetailsFragment.mobileInput, "Please enter mobile number", "912345678"},
                {PersonalDetailsFragment.mobileInput, "Please enter a valid mobile number", "9123456780"},
                {PersonalDetailsFragment.emailInput, "Please enter mail id", "meena@"},
                {PersonalDetailsFragment.emailInput, "Invalid email address", "meena@example.com"},
                {PersonalDetailsFragment.panInput, "Please enter PAN number", "ABCDE1234F"},
                {PersonalDetailsFragment.aadhaarInput, "Please enter Aadhaar number", "234567890124"},
                {AddressFormFragment.addressInput, "Please enter address", "12 Market Road"},
                {AddressFormFragment.cityInput, "Please enter city", "New Delhi"},
                {AddressFormFragment.stateInput, "Please enter state", "Delhi"},
                {AddressFormFragment.pincodeInput, "Please enter pincode", "11002"},
                {AddressFormFragment.pincodeInput, "Please enter valid pincode", "110024"},
                {ShopDetailsFragment.shopNameInput, "Please enter shop name", "Meena Store"},
        };
        for (Object[] step : steps) {
            submit();
            waitFor(() -> alerts((String) step[1]));
            // Lets the current snackbar expire, so the next wait matches only a newly shown
            // message.
            Backend.letSnackbarsTimeOut();
            type((EditText) step[0], (String) step[2]);
        }
        // With every other field valid, clearing the prefilled IFSC leaves it as the only failing
        // check, and the form must stay open.
        type(form.findViewById(R.id.IfscCode), "");
        submit();
        waitFor(() -> alerts("Please enter Ifsc Code"));
        assertFalse(form.isFinishing());
    }

    @Test
    public void aRefusalShowsTheServersMessage() {
        // An existing aeps record on the second user makes the server refuse with its own message,
        // which the form shows unchanged.
        backend.server.state.getAsJsonArray("users").get(1).getAsJsonObject().add("aeps", new JsonObject());
        fillAll();
        submit();
        waitFor(() -> alerts("You are already onboarded"));
        assertFalse(form.isFinishing());
        Backend.letSnackbarsTimeOut();

        // With the route removed the server answers 404. The form shows the HTTP status text and
        // closes its progress dialog.
        backend.server.routes.remove("UserOnboarding");
        submit();
        waitFor(() -> alerts("HTTP 404 Not Found"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private RecyclerView documents() {
        return form.findViewById(R.id.rv);
    }

    @Test
    public void aPhotoFromTheCameraIsListedOnTheKycPage() throws java.io.IOException {
        java.io.File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        ShadowEnvironment.setExternalStorageDirectory(dcim.getParentFile().toPath());
        dcim.mkdirs();
        // A plain file named Camera takes the place of the photo folder, so creating the photo
        // file fails and the form reports it.
        java.io.File notAFolder = new java.io.File(dcim, "Camera");
        assertTrue(notAFolder.createNewFile());
        form.findViewById(R.id.upload).performClick();
        OnboardingFormFragment.ImageSourceDialog.cameraLayout.performClick();
        waitFor(() -> alerts("Could not create a file for the photo"));
        notAFolder.delete();

        // Once the blocking file is deleted, the same clicks launch the camera with a FileProvider
        // URI for the output.
        form.findViewById(R.id.upload).performClick();
        OnboardingFormFragment.ImageSourceDialog.cameraLayout.performClick();
        Intent camera = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.app.sharimpaymobile.provider", output.getAuthority());
        // The camera's result intent carries no data. The photo is expected at the path the form
        // chose before launching, and currentPhotoPath must end with that path's last segment.
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, new Intent());
        assertEquals(1, documents().getAdapter().getItemCount());
        assertTrue(stepform.currentPhotoPath.endsWith(output.getLastPathSegment()));
    }

    @Test
    public void aPictureFromTheGalleryIsListedOnTheKycPage() {
        form.findViewById(R.id.upload).performClick();
        OnboardingFormFragment.ImageSourceDialog.galleryLayout.performClick();
        Intent gallery = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        assertEquals("image/*", gallery.getType());
        // The gallery returns a content URI in the result data, and that URI becomes the single
        // entry in the KYC list.
        shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/42")));
        assertEquals(1, documents().getAdapter().getItemCount());
    }
}
