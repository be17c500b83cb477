/*
 * Holds final references to the seek bar and to the current and total time labels of the playback
 * progress row. No bindable variables are declared, so callers update these views directly.
 */
package app.binding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PlayerSeekProgressBinding extends ViewDataBinding {
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView currentTimeText;

  @NonNull
  public final TextView totalTimeText;

  /**
   * A subclass passes the seek bar first, then the current time label, then the total time label.
   */
  protected PlayerSeekProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SeekBar seekBar, TextView currentTimeText, TextView totalTimeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seekBar = seekBar;
    this.currentTimeText = currentTimeText;
    this.totalTimeText = totalTimeText;
  }
}
