/*
 * Fills TextLineAdapter's text lines with category names, reading both the count and each name
 * from the category list of the productlist_res reply held since construction, in that list's
 * order.
 */
package app.adapter;

import android.content.Context;
import android.widget.TextView;

import com.app.sharimpaymobile.Dto.Response.productlist_res;

/** The shopping categories of the dashboard, one line each. */
public class CategoryAdapter extends TextLineAdapter {
    private final productlist_res products;

    public CategoryAdapter(Context context, productlist_res products) {
        super(context);
        this.products = products;
    }

    @Override
    protected void bind(TextView line, int position) {
        // Position indexes the same list whose size getItemCount reports, so it stays in range
        // while the reply is unchanged.
        line.setText(products.getMobileApplication().getCategoryList().get(position).getCategoryName());
    }

    @Override
    public int getItemCount() {
        return products.getMobileApplication().getCategoryList().size();
    }
}
