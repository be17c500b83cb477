/*
 * Derives a download's MIME type and file extension from its TrackDownloadInfo and passes the name
 * and id straight through. Both the MIME type and the extension go through the same selection
 * rule, so they always come as a matching pair.
 */
package app.download;

import androidx.annotation.NonNull;

public class TrackAudioFormat implements AudioFormatInfo {

    private static final String MIME_MPEG = "audio/" + "mpeg";
    private static final String MIME_ZNF2 = "audio/" + "znf2";
    private static final String MIME_ZAES = "audio/" + "zaes";

    @NonNull
    private final TrackDownloadInfo info;

    public TrackAudioFormat(@NonNull TrackDownloadInfo info) {
        this.info = info;
    }

    /**
     * High quality and selected gives the first choice, high quality and not selected the second,
     * anything else the third. For example, a high-quality, unselected track yields audio/mpeg and
     * mp3, and a track that is not high quality yields audio/zaes and zaes whatever its selection.
     */
    @NonNull
    private String pickFormat(String znf2, String mpeg, String zaes) {
        if (info.isHighQuality()) {
            if (info.isSelected()) {
                return znf2;
            } else {
                return mpeg;
            }
        } else {
            return zaes;
        }
    }

    @Override
    public String getMimeType() {
        return pickFormat(MIME_ZNF2, MIME_MPEG, MIME_ZAES);
    }

    @Override
    public String getName() {
        return info.getTrackName();
    }

    @Override
    public String getId() {
        return info.getTrackId();
    }

    @Override
    public String getExtension() {
        return pickFormat("znf2", "mp3", "zaes");
    }
}
