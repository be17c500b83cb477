/*
 * A single shared key that adds no bytes to the disk cache digest. It does not override equals, so
 * it compares by identity, and the private constructor leaves INSTANCE as the only instance.
 */
package app.cache.signature;

import androidx.annotation.NonNull;

import image.load.Key;

import java.security.MessageDigest;

public final class EmptySignature implements Key {
  private static final EmptySignature INSTANCE = new EmptySignature();

  private EmptySignature() {}

  @NonNull
  public static EmptySignature getInstance() {
    return INSTANCE;
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {}

  @Override
  public String toString() {
    return "EmptySignature";
  }
}
