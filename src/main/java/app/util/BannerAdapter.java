/*
 * Gives a ViewPager one ImageView per banner map, filled with a flat colour and labelled with the
 * map's imgUrl as its content description. The view is added to the container and returned as its
 * own key, which isViewFromObject compares by identity and destroyItem removes.
 */
package app.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.HashMap;
import java.util.List;

/**
 * The banner pager: a page a banner. No image is fetched here: each page is a placeholder that
 * names its image's address.
 */
public class BannerAdapter extends PagerAdapter {
    private final Context context;
    private final List<HashMap<String, String>> banners;

    public BannerAdapter(Context context, List<HashMap<String, String>> banners) {
        this.context = context;
        this.banners = banners;
    }

    @Override
    public int getCount() {
        // The pager reads this size, so the list must not change without notifyDataSetChanged.
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView page = new ImageView(context);
        // An opaque ARGB colour, the same on every page.
        page.setBackgroundColor(0xFF3949AB);
        // A banner without imgUrl gets a null description.
        page.setContentDescription(banners.get(position).get("imgUrl"));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
