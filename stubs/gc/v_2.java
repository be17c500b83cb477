// Stands in for Glide's renamed Resource (com.bumptech.glide.load.engine): the served interface, whose
// getResourceClass is a() here.
package gc;

import androidx.annotation.NonNull;
import com.bumptech.glide.load.engine.Resource;

public interface v_2<Z> extends Resource<Z> {
  @NonNull
  Class<Z> a();

  @NonNull
  @Override
  default Class<Z> getResourceClass() {
    return a();
  }
}
