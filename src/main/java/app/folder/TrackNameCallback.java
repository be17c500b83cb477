package app.folder;

import app.tracks.SectionedHeaderFooterAdapter;
import app.logging3.BrowserItem;
import androidx.recyclerview.widget.RecyclerView;
import java.io.File;
import dialog.CreateFolderDialog;

public final class TrackNameCallback implements CreateFolderDialog.FolderNameCallback {
    public final String name;
    public final FolderFragment owner;

    public TrackNameCallback(String str, FolderFragment folderFragment) {
        this.name = str;
        this.owner = folderFragment;
    }

    @Override
    public final void onFolderNameEntered(String input) {
        // The parent path and owner are stored at construction; the dialog supplies only the
        // entered text. The new folder goes just after the parent-folder entry.
        File newFile = new File(this.name + "/" + input);
        if (newFile.mkdirs()) {
            SectionedHeaderFooterAdapter<BrowserItem, RecyclerView.ViewHolder> adapter = this.owner.getAdapter();
            if (adapter != null) {
                adapter.insertItem(1, new BrowserItem(newFile));
            }
        }
    }
}
