/*
 * Validates and sends support messages for a SupportView. A click reads email and message, flags
 * each invalid field, and calls sendMessage only when both pass; sendMessage shows progress and
 * subscribes to the repository send with three callbacks. The subscription is held in disposables,
 * and a non-zero size tells attach that a send is running. A reattached view then shows progress
 * instead of getting the saved email. Because the view can be detached mid-send, callbacks check
 * it for null.
 */
package app.support2;

import android.util.Patterns;
import android.view.View;

import app.logging3.Logger2;
import app.logging3.StringUtils;
import app.support.SupportRepository;

import cache.SupportCache;

public class SupportPresenterImpl implements SupportPresenter {

  /**
   * Holds the running send; disposeAll clears it, and attach reads its size to tell whether a send
   * is in flight.
   */
  private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
  private final io.reactivex.disposables.CompositeDisposable viewDisposables = new io.reactivex.disposables.CompositeDisposable();
  private SupportRepository supportRepository;
  private SupportView view;
  private SupportCache cache;

  public SupportPresenterImpl(SupportRepository supportRepository, SupportCache cache) {
    this.supportRepository = supportRepository;
    this.cache = cache;
  }

  /**
   * Empty input is rejected before the pattern is tried; otherwise the whole text must match
   * Android's email address pattern.
   */
  private boolean isValidEmail(CharSequence email) {
    return !StringUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
  }

  private boolean isNotEmpty(CharSequence text) {
    return !StringUtils.isEmpty(text);
  }

  private void sendMessage(String email, String message, String topic) {
    view.showProgress();
    disposables.add(supportRepository
        .sendMessage(email, message, topic)
        .n(new ResetSupportRunnable(this))
        .x(new SendErrorHandler(this, topic))
        .z(new SendCompleteRunnable(this)));

    Logger2.debug("SendMessageInSupport", message);
  }

  /**
   * Runs on a send error. With a view attached it returns the view's sendMessage for the
   * repository subject of this topic; with no view it returns mr.a_2.g().
   */
  public static mr.e_2 handleSendError(SupportPresenterImpl presenter, String topic, Throwable throwable) {
    if (presenter.view != null) {
      return presenter.view.sendMessage(presenter.supportRepository.getSubject(topic));
    }
    mr.a_2 empty = mr.a_2.g();
    return empty;
  }

  public static void disposeAll(SupportPresenterImpl presenter) {
    presenter.disposables.clear();
    presenter.cache.clear();
  }

  public static void onSendFinished(SupportPresenterImpl presenter) {
    if (presenter.view != null) {
      presenter.view.hideProgress();
    }
  }

  /**
   * Восстанавливаем сохраненные данные
   */
  private void restoreEmail() {
    String email = supportRepository.getSavedEmail();
    // Only a non-empty saved email is written, so an empty store leaves the field as it was.
    if (!StringUtils.isEmpty(email)) {
      view.setEmail(email);
    }
  }

  @Override public void detach() {
    // Drops the view so callbacks of a running send no longer reach it.
    viewDisposables.clear();
    view = null;
  }

  @Override
  public void onMessageSent() {
    if (view == null) {
      return;
    }
    view.showSuccess();
    restoreEmail();
  }

  @Override
  public void attach(SupportView view) {
    this.view = view;
    if (disposables.size() == 0) {
      restoreEmail();
    } else {
      this.view.showProgress();
    }
  }

  @Override
  public void onClick(View v) {
    // Requires an attached view. Both fields are checked before deciding, so the user sees every
    // error at once instead of one at a time.
    String email = view.getEmail();
    String message = view.getMessage();

    boolean emailValid = isValidEmail(email);
    boolean messageValid = isNotEmpty(message);

    if (!emailValid) {
      view.showEmailError();
    } else {
      view.hideEmailError();
    }

    if (!messageValid) {
      view.showMessageError();
    } else {
      view.hideMessageError();
    }

    if (emailValid && messageValid) {
      sendMessage(email, message, view.getSupportTopic());
    }
  }
}
