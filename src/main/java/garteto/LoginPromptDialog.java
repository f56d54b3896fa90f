/*
 * LoginPromptDialog shows a message in a title-less custom dialog with one OK button. What OK does
 * after dismissing depends on the two flags fixed at construction. Without hasAction it only
 * closes. With finishActivity it finishes the host activity. Otherwise it hands the message back
 * to the host through MicroAtmLoginScreen.onMessageConfirmed.
 */
package garteto;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.fingpay.microatmsdk.Layouts;
import com.fingpay.microatmsdk.MicroAtmLoginScreen;
import com.fingpay.microatmsdk.Styles;
import com.fingpay.microatmsdk.ViewIds;

public final class LoginPromptDialog extends Dialog {
	Activity activity;
	private TextView messageView;
	private String message;
	private Button okButton;
	private boolean hasAction;
	private boolean finishActivity;

	public LoginPromptDialog(Activity activity, String message,
			boolean hasAction, boolean finishActivity) {
		super(activity, Styles.CustomAlertDialog);
		this.activity = activity;
		this.message = message;
		this.hasAction = hasAction;
		this.finishActivity = finishActivity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features have to be requested before setContentView, so this call must stay ahead
		// of it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(Layouts.fingpay_custom_dialog);
		messageView = findViewById(ViewIds.tv_message_fingpay);
		messageView.setText(message);
		okButton = findViewById(ViewIds.btn_ok_fingpay);
		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog is dismissed first, so it is gone before the activity finishes or the
				// host is called back.
				dismiss();
				if (hasAction) {
					if (finishActivity) {
						activity.finish();
					} else {
						// The cast succeeds only when the dialog was built with a
						// MicroAtmLoginScreen. The null check covers only a null activity.
						MicroAtmLoginScreen microAtmLoginScreen = ((MicroAtmLoginScreen) activity);
						if(microAtmLoginScreen!=null){
							microAtmLoginScreen.onMessageConfirmed(message);
						}
					}
				}
			}
		});
	}
}
