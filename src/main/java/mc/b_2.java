/*
 * Holds one value fixed at construction, first passed through k_2.e. get returns it, and its
 * runtime class is reported as the resource class. Size is always 1, and recycle frees nothing
 * here.
 */
package mc;

import androidx.annotation.NonNull;

import app.keys.k_2;

import gc.v_2;

/**
 * Обертка над значением
 * @param <T> тип значения
 */
public class b_2<T> implements v_2<T> {

  protected final T b;

  public b_2(@NonNull T data) {
    this.b = k_2.e(data);
  }

  @Override
  @NonNull
  @SuppressWarnings("unchecked")
  public Class<T> a() {
    return (Class<T>) b.getClass();
  }

  @NonNull
  @Override
  public final T get() {
    return b;
  }

  @Override
  public final int getSize() {
    return 1;
  }

  @Override
  public void recycle() {
    // Do nothing.
  }
}
