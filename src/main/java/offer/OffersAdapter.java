package offer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import free.solnoto.net.R;

/**
 * The offer screen's list: one row (icon and text) for each offer.
 */
public final class OffersAdapter extends RecyclerView.Adapter<OffersAdapter.OfferHolder> {

    private Offer[] offers = new Offer[0];

    public void setOffers(@NonNull Offer[] offers) {
        this.offers = offers;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public OfferHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OfferHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.billing_offer_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OfferHolder holder, int position) {
        final Offer offer = offers[position];
        holder.icon.setImageResource(offer.getIconRes());
        holder.text.setText(offer.getTextRes());
    }

    @Override
    public int getItemCount() {
        return offers.length;
    }

    static final class OfferHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView text;

        OfferHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.billing_offer_item_icon);
            text = itemView.findViewById(R.id.billing_offer_item_text);
        }
    }
}
