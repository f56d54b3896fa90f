/*
 * Shows one text line per chargeDetails entry, giving its gateway name and its charge as a
 * percent, through the TextLineAdapter bind hook.
 */
package c1;

import android.content.Context;
import android.widget.TextView;

import app.adapter.TextLineAdapter;

import com.app.sharimpaymobile.Dto.Response.Getbanklistres;

import java.util.List;

/** The list of the add-money charges: one line a payment method. */
public class ChargesAdapter extends TextLineAdapter {
    private final List<Getbanklistres.chargeDetails> charges;

    public ChargesAdapter(Context context, List<Getbanklistres.chargeDetails> charges) {
        super(context);
        this.charges = charges;
    }

    @Override
    protected void bind(TextView line, int position) {
        Getbanklistres.chargeDetails charge = charges.get(position);
        // A gateway named UPI with charge 1.5 reads UPI charge: 1.5%; the charge is shown exactly
        // as held.
        line.setText(charge.getPgName() + " charge: " + charge.getCharge() + "%");
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of failing.
        return charges == null ? 0 : charges.size();
    }
}
