/*
 * Describes a downloadable audio file by its MIME type, display name, id and file extension.
 */
package app.download;

public interface AudioFormatInfo {

    String getMimeType();

    String getName();

    String getId();

    String getExtension();
}
