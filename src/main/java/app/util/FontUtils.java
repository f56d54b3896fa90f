/*
 * Keeps one Typeface in a static field, loaded by setFont from an asset path, and applyFont walks
 * a view tree setting it on every TextView; setDefaultFont and applyFontToViews forward to these
 * two.
 */
package app.util;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Loads the app's font from the assets and applies it to the text views of a screen. */
public class FontUtils {
    private static Typeface font;

    public static void setFont(Context context, String name, String assetPath) {
        // Each call replaces the single font that every later applyFont call uses.
        font = Typeface.createFromAsset(context.getAssets(), assetPath);
    }

    public static void setDefaultFont(Context context, String name, String assetPath) {
        setFont(context, name, assetPath);
    }

    public static void applyFont(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ViewGroup) {
                // Recurses into nested groups so TextViews at any depth, subclasses such as
                // buttons included, are reached; while font is null nothing changes.
                applyFont((ViewGroup) child);
            } else if (child instanceof TextView && font != null) {
                ((TextView) child).setTypeface(font);
            }
        }
    }

    public static void applyFontToViews(ViewGroup group) {
        applyFont(group);
    }
}
