/*
 * Builds two kinds of call-session packets with CallPacketBuilder: command 8 carries the session
 * identity, and command 9 drains every queued CallEvent into fixed-width records. The queue and
 * NAT type are package-visible so other code fills them, and sentCount keeps counting across
 * drains so pendingCount covers both waiting and already sent events.
 */
package vigo.sdk;

import java.util.concurrent.LinkedBlockingQueue;

import vigo.sdk.utils.Logger2;
import app.network.nat.NatType;

class CallSessionReporter {
    LinkedBlockingQueue<CallEvent> queue;
    NatType natType;
    private String callee;
    private String sessionId;
    private long timestamp;
    private short timezone;
    /**
     * Grows by one for each event drained in createEventsPacket and is not reset anywhere in this
     * class.
     */
    private int sentCount;


    CallPacketBuilder createSessionPacket() {
        CallPacketBuilder packet = CallPacketBuilder.obtain();
        packet.setCommand((short) 8);
        Logger2.debug("sessionId",sessionId);
        Logger2.debug("timestamp", String.valueOf(timestamp));
        Logger2.debug("timezone",String.valueOf(timezone));
        Logger2.debug("callee", callee);
        Logger2.debug("natType",String.valueOf(natType));
        // Field order is session id, timestamp, timezone, callee; natType is only logged and never
        // written into the packet.
        packet.putString(sessionId)
                .putLong(timestamp)
                .putShort(timezone)
                .putString(callee);
        packet.finish()
                .pack();
        return packet;
    }

    CallPacketBuilder createEventsPacket() {
        CallPacketBuilder packet = CallPacketBuilder.obtain();
        packet.setCommand((short) 9);
        while (queue.size() > 0) {
            sentCount++;
            CallEvent event = queue.poll();
            // Each record is a byte type code, int start offset, int end offset, byte state, int
            // value and short delay, in that order.
            packet.putByte(event.type.code())
                    .putInt(event.startOffset)
                    .putInt(event.endOffset)
                    .putByte(event.state)
                    .putInt(event.value)
                    .putShort(event.delay);
        }
        packet.finish()
                .pack();
        return packet;
    }

    int pendingCount() {
        // Queued plus already drained events; for example, 2 still queued after 5 drained gives 7.
        return queue.size() + sentCount;
    }
}
