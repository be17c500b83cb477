package app.support2;

import android.view.View;

/**
 * Презентер для управления поддержкой
 */
public interface SupportPresenter extends View.OnClickListener{
  /**
   * Когда прикрепляем вью
   */
  void attach(SupportView view);

  /**
   * Когда удаляем вью
   */
  void detach();

  /**
   * При успешной отправки сообщения
   */
  void onMessageSent();
}
