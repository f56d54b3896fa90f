/*
 * Builds ViewPager pages from a list of ad maps. instantiateItem makes a TextView from the map's
 * title and desc entries, adds it to the container and returns the same view as the page key;
 * isViewFromObject relies on that identity, and destroyItem removes the view again.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.HashMap;
import java.util.List;

/** The ad pager: a page an ad, showing its title and description; a tap opens its web link. */
public class AdPagerAdapter extends PagerAdapter {
    private final Context context;
    private final List<HashMap<String, String>> ads;

    public AdPagerAdapter(Context context, List<HashMap<String, String>> ads) {
        this.context = context;
        this.ads = ads;
    }

    @Override
    public int getCount() {
        // The pager reads this size, so the list must not change without notifyDataSetChanged.
        return ads.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        HashMap<String, String> ad = ads.get(position);
        TextView page = new TextView(context);
        page.setPadding(24, 24, 24, 24);
        // A missing key appears as the text null, since string concatenation writes null for it.
        page.setText(ad.get("title") + "\n" + ad.get("desc"));
        // The listener captures this page's map, so each page opens its own webUrl; the new-task
        // flag lets startActivity run even when the context given is not an activity.
        page.setOnClickListener(view -> context.startActivity(
                new Intent(Intent.ACTION_VIEW, Uri.parse(ad.get("webUrl"))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
