/*
 * Keeps one shared instance that c() returns cast to any type parameter, which works because the
 * class holds no per-type state. a writes nothing to the given message digest.
 */
package mc;

import android.content.Context;

import androidx.annotation.NonNull;

import ec.l_2;

import gc.v_2;

import java.security.MessageDigest;

public final class c_2<T> implements l_2<T> {
  private static final l_2<?> b = new c_2<>();

  private c_2() {}

  @NonNull
  public static <T> c_2<T> c() {
    return (c_2<T>) b;
  }

  @Override
  public void a(@NonNull MessageDigest messageDigest) {}

  // Ресурс возвращается без изменений
  @NonNull
  @Override
  public v_2<T> b(@NonNull Context context, @NonNull v_2<T> resource, int outWidth, int outHeight) {
    return resource;
  }
}
