/*
 * MessageDialog shows a message in the same title-less custom dialog layout with a single OK
 * button. When built with hasAction, pressing OK dismisses the dialog and then passes the same
 * text to AppUtils.showMessage on the host activity. Otherwise OK only dismisses.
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
import com.fingpay.microatmsdk.Styles;
import com.fingpay.microatmsdk.ViewIds;

import utils.AppUtils;

public final class MessageDialog extends Dialog {
	Activity activity;
	private TextView messageView;
	private String message;
	private Button okButton;
	private boolean hasAction;

	public MessageDialog(Activity activity, String message, boolean hasAction) {
		super(activity, Styles.CustomAlertDialog);
		this.activity = activity;
		this.message = message;
		this.hasAction = hasAction;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(Layouts.fingpay_custom_dialog);
		messageView = findViewById(ViewIds.tv_message_fingpay);
		messageView.setText(message);
		okButton = findViewById(ViewIds.btn_ok_fingpay);
		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				if (hasAction) {
					// The dialog is already dismissed here, so the follow-up display does not
					// overlap it.
					AppUtils.showMessage(activity, message);
				}
			}
		});
	}
}
