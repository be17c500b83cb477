/*
 * One check, contains, reports whether a filter includes a given MIME type.
 */
package media.filter;

public interface MimeFilter {
    boolean contains(String mimeType);
}
