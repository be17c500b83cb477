package com.app.billing.withoutvariants;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** The subscription screen's privileges, one text line each. */
class PrivilegesAdapter extends RecyclerView.Adapter<PrivilegesAdapter.Holder> {

    private Privilege[] privileges = new Privilege[0];

    void setPrivileges(@NonNull final Privilege[] privileges) {
        this.privileges = privileges;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        return new Holder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int position) {
        ((TextView) holder.itemView).setText(privileges[position].text);
    }

    @Override
    public int getItemCount() {
        return privileges.length;
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(@NonNull final TextView view) {
            super(view);
        }
    }
}
