/*
 * Exposes the views of the lyrics preview card as final typed fields: buttons, error image and
 * text, scrolling lyrics text, preview text, gradient, triangle and two progress bars. It declares
 * no bindable variables, so outside code fills and shows these views directly. A subclass only
 * supplies the references through the constructor, and nothing here refreshes them.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class LyricsPreviewBinding extends ViewDataBinding {
  @NonNull
  public final Button supportButton;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final Button previewButton;

  @NonNull
  public final CardView rootCard;

  @NonNull
  public final ImageView gradientView;

  @NonNull
  public final ScrollView lyricsScrollView;

  @NonNull
  public final TextView lyricsText;

  @NonNull
  public final TextView lyricsPreviewText;

  @NonNull
  public final ImageView lyricsTriangle;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final ProgressBar wannaTextProgressBar;

  /**
   * The parameter order is the contract a subclass must follow when it casts its slots; it differs
   * from the order the fields are declared in.
   */
  protected LyricsPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button supportButton, ImageView errorImage, TextView errorText, Button previewButton,
      CardView rootCard, ImageView gradientView, ScrollView lyricsScrollView, TextView lyricsText,
      TextView lyricsPreviewText, ImageView lyricsTriangle, ProgressBar loadingProgressBar,
      ProgressBar wannaTextProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.supportButton = supportButton;
    this.errorImage = errorImage;
    this.errorText = errorText;
    this.previewButton = previewButton;
    this.rootCard = rootCard;
    this.gradientView = gradientView;
    this.lyricsScrollView = lyricsScrollView;
    this.lyricsText = lyricsText;
    this.lyricsPreviewText = lyricsPreviewText;
    this.lyricsTriangle = lyricsTriangle;
    this.loadingProgressBar = loadingProgressBar;
    this.wannaTextProgressBar = wannaTextProgressBar;
  }
}
