package c1;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.sharimpaymobile.Dto.Response.Getbanklistres;

import java.util.List;

/** Despite its name, the list of the add-money charges: one line a payment method. */
public class BleConnection extends RecyclerView.Adapter<BleConnection.Holder> {
    private final Context context;
    private final List<Getbanklistres.chargeDetails> charges;

    public BleConnection(Context context, List<Getbanklistres.chargeDetails> charges) {
        this.context = context;
        this.charges = charges;
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(TextView view) {
            super(view);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView line = new TextView(context);
        line.setPadding(0, 8, 0, 8);
        return new Holder(line);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Getbanklistres.chargeDetails charge = charges.get(position);
        ((TextView) holder.itemView).setText(charge.getPgName() + " charge: " + charge.getCharge() + "%");
    }

    @Override
    public int getItemCount() {
        return charges == null ? 0 : charges.size();
    }
}
