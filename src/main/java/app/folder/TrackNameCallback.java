package app.folder;

import dialog.CreateFolderDialog;

public final class TrackNameCallback implements CreateFolderDialog.FolderNameCallback {
    public final String name;
    public final FolderFragment owner;

    public TrackNameCallback(String str, FolderFragment folderFragment) {
        this.name = str;
        this.owner = folderFragment;
    }

    @Override
    public final void onNameEntered(String input) {
        // Passes on the name and owner stored at construction; the dialog supplies only the
        // entered text.
        FolderFragment.FolderItemListener.showCreateFolderDialog(this.name, this.owner, input);
    }
}
