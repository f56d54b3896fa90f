/*
 * A ViewPager subclass whose only member is the constructor that layout inflation uses with XML
 * attributes.
 */
package com.app.sharimpaymobile.Classes;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The banner pager of the dashboard. */
public class ViewPagerCustomDuration extends ViewPager {

    public ViewPagerCustomDuration(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
