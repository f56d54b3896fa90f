/*
 * Supplies RecyclerView rows that are plain TextViews built in code: onCreateViewHolder makes the
 * view, and onBindViewHolder hands it with its position to the subclass's bind, which sets the
 * text and anything else on it.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A list shown as one line of text a row; a subclass fills each line. */
public abstract class TextLineAdapter extends RecyclerView.Adapter<TextLineAdapter.Holder> {
    protected final Context context;

    protected TextLineAdapter(Context context) {
        this.context = context;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        Holder(TextView view) {
            super(view);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Built from the stored context, with fixed padding and drawable gap in pixels, so a
        // subclass that adds a compound drawable gets a 16-pixel gap beside the text.
        TextView line = new TextView(context);
        line.setPadding(16, 16, 16, 16);
        line.setCompoundDrawablePadding(16);
        return new Holder(line);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The cast holds because every holder wraps the TextView made in onCreateViewHolder.
        bind((TextView) holder.itemView, position);
    }

    protected abstract void bind(TextView line, int position);
}
