/*
 * Shows track-related dialogs and notices through one of two backends chosen at construction, a
 * DialogHost or a FragmentManager. Each presenter callback builds a dialog fragment and hands it
 * to showDialog, which prefers the host and otherwise uses the manager. The two reject callbacks
 * show a dialog only when a track is given. The explicit-block notice uses no dialog: it shows a
 * text message built from two string resources.
 */
package app.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.constraint.RejectsDialog;
import app.dialog3.DialogHost;
import app.foreground.dialog.ForegroundModeDialogFragment;
import app.logging3.StringUtils;

import com.app.App;

import errordialog.ErrorDialogFactory;
import errordialog.ErrorDialogFragment;

import free.solnoto.net.R;

import net.solnoto.core.model.Track;

public class TrackDialogRouter implements DialogPresenter<Track> {

  @Nullable private final FragmentManager fragmentManager;
  @Nullable private final DialogHost router;

  public TrackDialogRouter(@NonNull FragmentManager fragmentManager) {
    this.fragmentManager = fragmentManager;
    this.router = null;
  }

  public TrackDialogRouter(@NonNull DialogHost router) {
    this.router = router;
    this.fragmentManager = null;
  }

  private void showRejectDialog(@Nullable Track track) {
    RejectsDialog dialog = new RejectsDialog();
    // A null track shows nothing: the dialog is built but then dropped.
    if (track != null) {
      dialog.setTrackArguments(track);
      showDialog(dialog, "RejectDialogFragment");
    }
  }

  /**
   * Once the manager's state is saved, the dialog is skipped, because showing a fragment then
   * would throw. It throws only when neither backend was given.
   */
  private void showDialog(@NonNull DialogFragment dialog, @NonNull String tag) {
    if (router != null) {
      router.showDialog(dialog, tag);
    } else if (fragmentManager != null) {
      if (!fragmentManager.isStateSaved()) {
        dialog.show(fragmentManager, tag);
      }
    } else {
      throw new IllegalStateException(
          "Должен быть инициализирован хотя бы один класс, отображающий диалоговые окна");
    }
  }

  @Override
  public void showExplicitBlockNotice() {
    Context context = App.getAppContext();
    StringUtils.showMessage(context.getString(R.string.explicit_block_notify, context.getString(R.string.explicit_block_notify_playback)));
  }

  @Override
  public void showInfoDialog() {
    showDialog(ErrorDialogFactory.createEmptyResult(), ErrorDialogFragment.DIALOG_TAG);
  }

  @Override
  public void showForegroundModeDialog() {
    showDialog(new ForegroundModeDialogFragment(), "ForegroundModeDialogFragment");
  }

  @Override
  public void onRejectConfirmed(@Nullable Track track) {
    showRejectDialog(track);
  }

  @Override
  public void onRejectClicked(@Nullable Track track) {
    showRejectDialog(track);
  }
}
