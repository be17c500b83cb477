package dialogs;

/**
 * The delete dialog's choice whether the downloaded files go too.
 */
public class DeleteDialogData {
    private boolean checked;

    public DeleteDialogData(boolean checked) {
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
