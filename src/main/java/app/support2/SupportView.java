package app.support2;

import androidx.annotation.NonNull;

import mr.a_2;

/**
 * Окно поддержки
 */
public interface SupportView {
  /**
   * Показать ошибку email
   */
  void showEmailError();

  /**
   * Скрыть ошибку email
   */
  void hideEmailError();

  /**
   * Показать ошибку в сообщении
   */
  void showMessageError();

  /**
   * Скрыть сообщение об ошибке
   */
  void hideMessageError();

  /**
   * Показать окно о процессе отправки
   */
  void showProgress();

  /**
   * Скрыть окно о процессе отправки
   */
  void hideProgress();

  /**
   * Показать сообщение об отправке
   */
  void showSuccess();

  /**
   * Возвращает темы поддержки
   */
  @NonNull
  String getSupportTopic();

  /**
   * Возвращает предыдущий email
   */
  String getEmail();

  /**
   * Возвращает предыдущее сообщение
   */
  String getMessage();

  /**
   * Устанавливаем в текст лаяута
   */
  void setEmail(String email);

  /**
   * Отправка сообщения
   */
  a_2 sendMessage(String subject);
}
