package app.metrics;

/** Общие константы времени. */
public final class TimeConstants {
  /** Минут в одних сутках (24 * 60). */
  public static final Integer MINUTES_PER_DAY = 24 * 60;
}
