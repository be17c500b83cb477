/*
 * Analytics event with a fixed name that reports pushed messages skipped by the client. getParams
 * builds its map from the push token, the id of each message, and a fixed reason value
 * "token_diff".
 */
package app.push.analytics;

import com.vk.push.common.analytics.BaseAnalyticsEvent;
import com.vk.push.common.messaging.RemoteMessage;
import com.vk.push.core.analytics.ExtensionsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ClientSkipPushEvent extends BaseAnalyticsEvent {
    @Nullable
    public final String pushToken;

    @NotNull
    public final List<RemoteMessage> messages;

    public ClientSkipPushEvent(String str, List messages) {
        super("vkcm_sdk_client_skip_push");
        this.pushToken = str;
        this.messages = messages;
    }

    @Override 
    @NotNull
    public final Map<String, String> getParams() {
        Map<String, String> mapCreateMapBuilder = MapsKt.createMapBuilder();
        ExtensionsKt.setPushToken(mapCreateMapBuilder, pushToken);
        // The token is written once on its own and again together with the message ids.
        String str = this.pushToken;
        List<RemoteMessage> list = this.messages;
        // The list's size is used as the initial capacity; 10 is used only when the argument is
        // not a collection.
        ArrayList<String> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (RemoteMessage remoteMessage : list) {
            arrayList.add(remoteMessage.getMessageId());
        }
        ExtensionsKt.setPushIds(mapCreateMapBuilder, str, arrayList);
        mapCreateMapBuilder.put("reason", "token_diff");
        return MapsKt.build(mapCreateMapBuilder);
    }
}
