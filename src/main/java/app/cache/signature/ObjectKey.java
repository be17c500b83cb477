/*
 * Wraps any non-null object as a key. Equality and hash come from the object itself, while the
 * disk digest comes from its toString text.
 */
package app.cache.signature;

import com.bumptech.glide.util.Preconditions;

import androidx.annotation.NonNull;

import image.load.Key;

import java.security.MessageDigest;

public final class ObjectKey implements Key {
  private final Object object;

  public ObjectKey(@NonNull Object object) {
    // A null object fails here at construction, so the methods below can use it without checking.
    this.object = Preconditions.checkNotNull(object);
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    // Two objects whose toString output is equal feed the same bytes even when equals tells them
    // apart, because the digest sees only the text in Key.CHARSET.
    messageDigest.update(this.object.toString().getBytes(Key.CHARSET));
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof ObjectKey))
      return false;
    ObjectKey key = (ObjectKey)other;
    return this.object.equals(key.object);
  }

  @Override
  public int hashCode() {
    return this.object.hashCode();
  }

  @Override
  public String toString() {
    return "ObjectKey{object=" + this.object + "}";
  }
}
