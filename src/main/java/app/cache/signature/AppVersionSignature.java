/*
 * Combines the per-package version key from AppVersionCache with the uiMode bits kept by the 48
 * mask into one key. The disk digest, equals and hashCode each use both parts, so two keys match
 * only when both parts match.
 */
package app.cache.signature;

import com.bumptech.glide.util.Util;

import android.content.Context;

import androidx.annotation.NonNull;

import image.load.Key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class AppVersionSignature implements Key {
  private final Key keyWrapper;
  private final int uiMode;

  private AppVersionSignature(int uiMode, Key keyWrapper) {
    this.uiMode = uiMode;
    this.keyWrapper = keyWrapper;
  }

  @NonNull
  public static Key create(@NonNull Context context) {
    Key key = AppVersionCache.getSignature(context);
    // 48 is binary 110000, so only bits 4 and 5 survive; for example, uiMode 0x21 gives 0x20.
    int uiMode = context.getResources().getConfiguration().uiMode & 48;
    return new AppVersionSignature(uiMode, key);
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    this.keyWrapper.updateDiskCacheKey(messageDigest);
    // The masked mode goes in as four big-endian bytes after the wrapped key's bytes, so the order
    // of these two updates is part of the disk key.
    messageDigest.update(ByteBuffer.allocate(4).putInt(this.uiMode).array());
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof AppVersionSignature)) {
      return false;
    }
    AppVersionSignature other = (AppVersionSignature)o;
    return this.uiMode == other.uiMode && this.keyWrapper.equals(other.keyWrapper);
  }

  @Override
  public int hashCode() {
    return Util.hashCode(this.keyWrapper, this.uiMode);
  }
}
