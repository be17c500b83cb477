/*
 * ValueResource that simply carries a File as its value.
 */
package image.file;

import app.image2.ValueResource;

import java.io.File;

public class FileResource extends ValueResource<File> {
    public FileResource(File file) {
        super(file);
    }
}
