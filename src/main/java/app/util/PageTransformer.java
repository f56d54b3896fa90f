/*
 * Applied by a ViewPager to each page as it scrolls.
 */
package app.util;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Fades and shrinks a banner page as it leaves the centre. */
public class PageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        // Clamped to 1: at position 0.5 alpha is 0.75 and height scale 0.925, and pages one or
        // more away stay at 0.5 and 0.85.
        float offset = Math.min(1f, Math.abs(position));
        page.setAlpha(1f - offset * 0.5f);
        page.setScaleY(1f - offset * 0.15f);
    }
}
