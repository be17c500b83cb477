package events;

import h8.ProposedTrackMetadata;

/**
 * One message of a live set's socket: a chat message, a track, a vote or proposal, a closed set or
 * an error code. The pages send the same kinds of messages back.
 */
public class LiveSetEvent {
    public static final String TYPE_MESSAGE = "message";
    public static final String TYPE_TRACK = "track";
    public static final String TYPE_VOTE = "trackVote";
    public static final String TYPE_PROPOSE = "trackPropose";
    public static final String TYPE_CLOSED = "closed";
    public static final String TYPE_ERROR = "error";

    private String type;
    private String message;
    private long trackId;
    private String title;
    private boolean isPositive;
    private int code;
    private String metadata;
    private transient ProposedTrackMetadata proposedMetadata;

    public LiveSetEvent(String type, String message, long trackId, boolean isPositive) {
        this.type = type;
        this.message = message;
        this.trackId = trackId;
        this.isPositive = isPositive;
    }

    public String getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public long getTrackId() {
        return trackId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isPositive() {
        return isPositive;
    }

    public int getCode() {
        return code;
    }

    public String getMetadata() {
        return metadata;
    }

    public ProposedTrackMetadata getProposedMetadata() {
        return proposedMetadata;
    }

    public void setProposedMetadata(ProposedTrackMetadata proposedMetadata) {
        this.proposedMetadata = proposedMetadata;
    }
}
