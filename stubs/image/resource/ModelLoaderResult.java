// Stands in for Glide's Resource (com.bumptech.glide.load.engine.Resource, served) under its renamed name.
package image.resource;

import com.bumptech.glide.load.engine.Resource;

public interface ModelLoaderResult<Z> extends Resource<Z> {
}
