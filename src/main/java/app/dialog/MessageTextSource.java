package app.dialog;

import androidx.annotation.NonNull;

import app.constraints.ConstraintState;

/**
 * Источник текстов сообщения
 */
public interface MessageTextSource {

  /**
   * Берем заголовок из состояния
   */
  String titleFor(@NonNull ConstraintState state);

  /**
   * Берем подзаголовок из состояния
   */
  String subtitleFor(@NonNull ConstraintState state);

  /**
   * Берем позитивный текст
   */
  String positiveLabel();

  /**
   * Берем негативный текст
   */
  String negativeLabel();

  /**
   * Берем текст сообщения из состояния
   */
  String messageFor(@NonNull ConstraintState state);

  /** What a free user may do with the track. */
  String getFreemiumConstraintsDescription(@NonNull ConstraintState state);

  /** What a premium user may do with the track. */
  String getPremiumConstraintsDescription(@NonNull ConstraintState state);

  /** Why the track can't be had at all. */
  String getFullyConstraintDescription();
}
