/*
 * Shows one row per vehicle type, each a label with a sedan or family icon above it, and tracks
 * the single chosen row by its position in types. Binding tints the chosen row's icon with the
 * primary colour and marks its view selected. A tap moves the choice and redraws only the old and
 * new rows. getSelectedType reads the choice back for the booking.
 */
package ae.gov.telvetro.mdubai.microapps.bookataxi;

import ae.gov.telvetro.mdubai.microapps.bookataxi.models.BATTypeLookup;
import ae.gov.telvetro.mpay.utils.ColorUtils;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdemex.mdubai.R;

import java.util.List;

/**
 * The vehicle types offered, side by side; one is chosen (the first to start with).
 */
class FleetsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The type code of the large (family) vehicles; the others are sedans.
     */
    static final int TYPE_FAMILY = 2;

    private final List<BATTypeLookup> types;
    /**
     * An index into types, not a type code, so getSelectedType needs the list to hold at least
     * that many entries.
     */
    private int selected = 0;

    FleetsAdapter(List<BATTypeLookup> types) {
        this.types = types;
    }

    static int getImage(int type) {
        return type == TYPE_FAMILY ? R.drawable.ic_bat_family : R.drawable.ic_bat_sedan;
    }

    BATTypeLookup getSelectedType() {
        return types.get(selected);
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.bat_fleet_row, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        BATTypeLookup type = types.get(position);
        TextView textView = holder.itemView.findViewById(R.id.textViewFleet);
        textView.setText(type.getDescription());
        // mutate() gives this row its own drawable state, so the tint on the chosen row is not
        // shared with other rows that load the same icon.
        Drawable drawable = ContextCompat.getDrawable(textView.getContext(), getImage(type.getType())).mutate();
        if (position == selected) {
            ColorUtils.setPrimaryColorFilter(textView.getContext(), drawable);
        }
        textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        textView.setSelected(position == selected);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both rows are redrawn: the old one loses its tint and selected state, and the
                // new one gains them.
                int previous = selected;
                selected = holder.getAdapterPosition();
                notifyItemChanged(previous);
                notifyItemChanged(selected);
            }
        });
    }
}
