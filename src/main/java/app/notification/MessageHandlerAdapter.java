/*
 * Each Handler message goes to ThumbnailLoader's static dispatchMessage with the captured loader.
 * Its boolean result is returned unchanged and tells the Handler whether the message counts as
 * handled.
 */
package app.notification;

import android.os.Handler;
import android.os.Message;

// Adapts ThumbnailLoader.handleMessage() to the Handler.Callback interface.
public final class MessageHandlerAdapter implements Handler.Callback {

    public final ThumbnailLoader owner;

    public MessageHandlerAdapter(ThumbnailLoader owner) {
        this.owner = owner;
    }

    @Override
    public final boolean handleMessage(Message message) {
        return ThumbnailLoader.dispatchMessage(owner, message);
    }
}
