/*
 * RecyclerView adapter for choosing which sessions to end when the session limit is hit. Each
 * account is wrapped in a SessionItem that keeps its own checked flag, so the selection lives in
 * the data rather than in recycled views. Row taps and checkbox changes both write to the bound
 * item. getSelectedItems then reads the flags back in list order.
 */
package app.authorization.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import account.dto.Account;

import free.solnoto.net.R;

import java.util.ArrayList;
import java.util.List;

public class SessionLimitAdapter extends RecyclerView.Adapter<SessionLimitAdapter.SessionViewHolder> {
    /**
     * Filled only in the constructor; no method adds or removes items, so positions stay stable.
     */
    @NonNull
    private final List<SessionItem> items = new ArrayList<>();

    /**
     * Every session starts unchecked. An empty list gives an empty adapter and an empty selection.
     */
    public SessionLimitAdapter(@NonNull List<Account> sessionList) {
        for (Account session : sessionList) {
            items.add(new SessionItem(session));
        }
    }

    /**
     * Builds a new list on each call, in adapter order. For example, with three sessions where
     * only the second is checked, it returns a list holding just that account.
     */
    @NonNull
    public List<Account> getSelectedItems() {
        List<Account> accounts = new ArrayList<>();
        for (SessionItem item : items) {
            if (item.isChecked()) {
                accounts.add(item.getSession());
            }
        }

        return accounts;
    }

    @Override
    public void onBindViewHolder(SessionViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public SessionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dialog_session_limit_item, parent, false);
        return new SessionViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class SessionViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        private final TextView deviceView;
        @NonNull
        private final TextView ipView;
        @NonNull
        private final CheckBox checkBox;
        /**
         * Null until the first bind, which is why the checkbox listener checks it before writing.
         */
        @Nullable
        private SessionItem item;

        SessionViewHolder(View view) {
            super(view);
            deviceView = view.findViewById(R.id.text_device);
            ipView = view.findViewById(R.id.text_ip);
            checkBox = view.findViewById(R.id.checkbox);

            // Tapping anywhere on the row toggles the checkbox, and the checkbox listener then
            // updates the item.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    checkBox.setChecked(!checkBox.isChecked());
                }
            });

            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (item != null) {
                        item.setChecked(isChecked);
                    }
                }
            });
        }

        void bind(@NonNull SessionItem item) {
            // The item is assigned before the checkbox is set. The listener fired by setChecked
            // therefore writes the item's own value back, instead of writing into the previously
            // bound item.
            this.item = item;
            deviceView.setText(item.getSession().getDeviceName());
            ipView.setText(itemView.getContext()
                    .getString(R.string.limit_session_ip, item.getSession().getIp()));
            // The checkbox takes its state from the item, so a recycled view shows the state of
            // the session it is now bound to.
            checkBox.setChecked(item.isChecked());
        }
    }

    static class SessionItem {
        @NonNull
        private final Account session;
        private boolean checked = false;

        SessionItem(@NonNull Account session) {
            this.session = session;
        }

        @NonNull
        Account getSession() {
            return session;
        }

        boolean isChecked() {
            return checked;
        }

        void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
