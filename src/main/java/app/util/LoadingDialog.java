/*
 * Dialog whose only content is a ProgressBar, built with the theme passed in.
 */
package app.util;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/** A spinner shown while a call runs; the user cannot cancel it. */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        setContentView(new ProgressBar(context));
        // Back and outside taps cannot close it, so callers must dismiss it on both success and
        // failure.
        setCancelable(false);
    }
}
