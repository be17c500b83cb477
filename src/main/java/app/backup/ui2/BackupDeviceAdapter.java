/*
 * Shows a list of devices as checkboxes and keeps the checked ones in a separate selection list.
 * Each row's checked state is read from that selection list when the row is bound, and a click
 * adds or removes the row's device and then redraws every row. selectDevice lets callers
 * pre-select a device and move it to the top.
 */
package app.backup.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import app.cache.PendingItem;

import free.solnoto.net.R;

import java.util.ArrayList;
import java.util.List;

public final class BackupDeviceAdapter extends RecyclerView.Adapter<BackupDeviceAdapter.BackupDeviceViewHolder> {

    /**
     * Holds the list passed to the constructor itself, not a copy, so reordering in selectDevice
     * also changes the caller's list.
     */
    private final List<PendingItem> devices;
    private List<PendingItem> selectedDevices = new ArrayList<>();

    public BackupDeviceAdapter(List<PendingItem> list) {
        this.devices = list;
    }

    private List<PendingItem> getDevices() {
        return this.devices;
    }

    /**
     * Ignores devices that are not in the list; otherwise moves the device to the front and marks
     * it selected, so [A, B, C] with C selected becomes [C, A, B].
     */
    public void selectDevice(PendingItem pendingItem) {
        if (this.devices.contains(pendingItem)) {
            this.devices.remove(pendingItem);
            this.devices.add(0, pendingItem);
            this.selectedDevices.add(pendingItem);
        }
    }

    public List<PendingItem> getSelectedDevices() {
        return this.selectedDevices;
    }

    @Override 
    public void onBindViewHolder(BackupDeviceViewHolder backupDeviceViewHolder, int i) {
        backupDeviceViewHolder.bindDevice(this.devices.get(i));
    }

    @Override 
    public int getItemCount() {
        return this.devices.size();
    }

    @Override 
    public BackupDeviceViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new BackupDeviceViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.backup_device_item, viewGroup, false), this);
    }

    static final class BackupDeviceViewHolder extends RecyclerView.ViewHolder {
        private BackupDeviceAdapter adapter;
        private CheckBox checkBox;

        private BackupDeviceViewHolder(View view, BackupDeviceAdapter backupDeviceAdapter) {
            super(view);
            this.checkBox = (CheckBox) view.findViewById(R.id.backup_device_check_box);
            this.adapter = backupDeviceAdapter;
        }

        private void bindDevice(PendingItem pendingItem) {
            // Underscores become spaces for display, so a name such as "My_Phone" shows as "My
            // Phone".
            this.checkBox.setText(pendingItem.getName().replaceAll("[_]", " "));
            // Both states are set explicitly because a recycled view would otherwise keep the
            // checked state of the row it showed before.
            if (this.adapter.selectedDevices.contains(pendingItem)) {
                this.checkBox.setChecked(true);
            } else {
                this.checkBox.setChecked(false);
            }
            this.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the click happens, not when the row is bound, so
                    // it matches the row's current place; NO_POSITION means the row is not in the
                    // list and the click is ignored.
                    int position = BackupDeviceViewHolder.this.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    PendingItem item = BackupDeviceViewHolder.this.adapter.getDevices().get(position);
                    // By the time this listener runs the click has already toggled the checkbox,
                    // so isChecked reports the new state.
                    if (!BackupDeviceViewHolder.this.checkBox.isChecked()) {
                        BackupDeviceViewHolder.this.checkBox.setChecked(false);
                        BackupDeviceViewHolder.this.adapter.getSelectedDevices().remove(item);
                    } else {
                        BackupDeviceViewHolder.this.checkBox.setChecked(true);
                        BackupDeviceViewHolder.this.adapter.getSelectedDevices().add(item);
                    }
                    BackupDeviceViewHolder.this.adapter.notifyDataSetChanged();
                }
            });
        }
    }
}
