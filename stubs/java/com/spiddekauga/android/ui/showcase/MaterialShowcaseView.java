/*
 * Stand-in for the MaterialShowcaseView library (not served), written from the dashboard's one
 * call: d_2 builds a showcase of a view (target g, title h, colours b and d, content c, dismiss
 * text e, single-use id f) and i shows it, once for each single-use id.
 */
package com.spiddekauga.android.ui.showcase;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MaterialShowcaseView {

    public static class d_2 {
        private final Activity activity;
        private View target;
        private String title, content, dismissText, singleUseId;
        private int maskColour, dismissColour;

        public d_2(Activity activity) {
            this.activity = activity;
        }

        public d_2 g(View target) { this.target = target; return this; }
        public d_2 h(String title) { this.title = title; return this; }
        public d_2 b(int maskColour) { this.maskColour = maskColour; return this; }
        public d_2 d(int dismissColour) { this.dismissColour = dismissColour; return this; }
        public d_2 c(String content) { this.content = content; return this; }
        public d_2 e(String dismissText) { this.dismissText = dismissText; return this; }
        public d_2 f(String singleUseId) { this.singleUseId = singleUseId; return this; }

        /** Shows the showcase unless its single-use id has been shown before. */
        public Dialog i() {
            SharedPreferences shown = activity.getSharedPreferences("material_showcaseview_prefs", Context.MODE_PRIVATE);
            if (target == null || shown.getBoolean(singleUseId, false)) return null;
            shown.edit().putBoolean(singleUseId, true).apply();
            // The target only decides whether anything is shown. The library draws its mask with a
            // cutout around the target, while this stub shows a plain dialog with no cutout.
            Dialog dialog = new Dialog(activity);
            LinearLayout layout = new LinearLayout(activity);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setPadding(48, 48, 48, 48);
            layout.setBackgroundColor(maskColour);
            TextView titleView = new TextView(activity);
            titleView.setText(title);
            titleView.setTextSize(20);
            titleView.setTextColor(0xFFFFFFFF);
            TextView contentView = new TextView(activity);
            contentView.setText(content);
            contentView.setTextColor(0xFFFFFFFF);
            Button dismiss = new Button(activity);
            dismiss.setText(dismissText);
            dismiss.setTextColor(dismissColour);
            dismiss.setOnClickListener(view -> dialog.dismiss());
            layout.addView(titleView);
            layout.addView(contentView);
            layout.addView(dismiss);
            dialog.setContentView(layout);
            dialog.show();
            return dialog;
        }
    }
}
