/*
 * Adapts a list of DeviceItem values to a list view, inflating the layout id given at construction
 * for each row and filling its device_image and deviceName views from the item at that position.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.sharimpaymobile.R;

import java.util.List;

import utils.DeviceItem;

/** The AEPS device list: each row shows a device's picture and name in the layout given. */
public class DeviceAdapter extends ArrayAdapter<DeviceItem> {
    private final int layout;

    public DeviceAdapter(Context context, int layout, List<DeviceItem> devices) {
        super(context, layout, devices);
        this.layout = layout;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        // A recycled row is reused when the list passes one, so the layout is inflated only for
        // rows not yet built; passing false lets the list attach the row itself.
        if (row == null) {
            row = LayoutInflater.from(getContext()).inflate(layout, parent, false);
        }
        // getItem reads from the list handed to super, so position must lie within that list.
        DeviceItem device = getItem(position);
        ((ImageView) row.findViewById(R.id.device_image)).setImageResource(device.getImage());
        ((TextView) row.findViewById(R.id.deviceName)).setText(device.getName());
        return row;
    }
}
