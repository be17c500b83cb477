// Stands in for Glide's renamed Transformation (com.bumptech.glide.load): the served interface, whose
// updateDiskCacheKey is a() and transform is b() here.
package ec;

import android.content.Context;
import androidx.annotation.NonNull;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import gc.v_2;
import java.security.MessageDigest;

public interface l_2<T> extends Transformation<T> {
  void a(@NonNull MessageDigest messageDigest);

  @NonNull
  v_2<T> b(@NonNull Context context, @NonNull v_2<T> resource, int outWidth, int outHeight);

  @Override
  default void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    a(messageDigest);
  }

  @NonNull
  @Override
  default Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int outWidth, int outHeight) {
    v_2<T> res = resource instanceof v_2 ? (v_2<T>) resource : new v_2<T>() {
      @NonNull @Override public Class<T> a() { return resource.getResourceClass(); }
      @NonNull @Override public T get() { return resource.get(); }
      @Override public int getSize() { return resource.getSize(); }
      @Override public void recycle() { resource.recycle(); }
    };
    return b(context, res, outWidth, outHeight);
  }
}
