package p8;

/**
 * A service message: a track proposal (service type 1) or a vote on a track (service type 2).
 */
public abstract class ServiceMessage extends OutgoingMessage {
    @Override
    public int getType() {
        return 1;
    }

    public abstract int getServiceType();
}
