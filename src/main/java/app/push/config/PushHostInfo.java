/*
 * Supplies host settings to the VK push client: a fixed host name over HTTPS, with the port left
 * to the interface's default.
 */
package app.push.config;

import com.vk.push.common.HostInfoProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PushHostInfo implements HostInfoProvider {
    @Override @NotNull public final String getHost() {
        return "ixnorel-topics.rustore.ru";
    }

    /**
     * Delegates to HostInfoProvider.DefaultImpls so the library's default port applies.
     */
    @Override @Nullable public final Integer getPort() {
        return HostInfoProvider.DefaultImpls.getPort(this);
    }

    @Override @NotNull public final String getScheme() {
        return "https";
    }
}
