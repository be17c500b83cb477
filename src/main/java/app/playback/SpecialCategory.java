/*
 * Category subclass with no added state; fromCursorRow builds it for id 3.
 */
package app.playback;

public class SpecialCategory extends Category {
    public SpecialCategory(long id, String name, int count, int color, String imagePath, boolean needDownload) {
        super(id, name, count, color, imagePath, needDownload);
    }
}
