// Stands in for Glide's SimpleResource (com.bumptech.glide.load.resource.SimpleResource, served) under its renamed name.
package app.image2;

import com.bumptech.glide.load.resource.SimpleResource;

import image.resource.ModelLoaderResult;

public class ValueResource<T> extends SimpleResource<T> implements ModelLoaderResult<T> {
    public ValueResource(T data) {
        super(data);
    }
}
