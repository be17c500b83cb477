/*
 * Keeps one cache key per package name, built from the installed versionCode, so keys differ
 * between app versions. getSignature checks a shared concurrent map first and builds a key only on
 * a miss. createSignature reads the PackageInfo and wraps the version string in an ObjectKey.
 */
package app.cache.signature;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import image.load.Key;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class AppVersionCache {
  /**
   * Shared by every caller in the process; this class only adds entries and never removes them.
   */
  private static final ConcurrentMap<String, Key> signatures = new ConcurrentHashMap<>();

  @Nullable
  private static PackageInfo getPackageInfo(@NonNull Context context) {
    try {
      PackageManager packageManager = context.getPackageManager();
      return packageManager.getPackageInfo(context.getPackageName(), 0);
    }
    catch (PackageManager.NameNotFoundException ex) {
      Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), ex);
      return null;
    }
  }

  @NonNull
  private static String getVersion(@Nullable PackageInfo packageInfo) {
    if (packageInfo != null)
      return String.valueOf(packageInfo.versionCode);
    // Without package info a random UUID is used, so the key equals no key built before.
    return UUID.randomUUID().toString();
  }

  @NonNull
  public static Key getSignature(@NonNull Context context) {
    String packageName = context.getPackageName();
    Key key = signatures.get(packageName);
    if (key == null) {
      key = createSignature(context);
      // Two threads can both build a key here; putIfAbsent keeps the first one stored, and both
      // callers return that one.
      Key currentKey = signatures.putIfAbsent(packageName, key);
      return (currentKey == null) ? key : currentKey;
    }
    return key;
  }

  @NonNull
  private static Key createSignature(@NonNull Context context) {
    String version = getVersion(getPackageInfo(context));
    return new ObjectKey(version);
  }
}
