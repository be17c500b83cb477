/*
 * Resolves one logger when the class is first initialized. It uses the config's logger if both
 * exist, otherwise a DefaultLogger tagged IxnorelClientSdk.
 */
package push;

import com.vk.push.common.DefaultLogger;
import com.vk.push.common.Logger;

import org.jetbrains.annotations.NotNull;

import ixnorel.client.internal.IxnorelConfig;

public final class SdkLoggerHolder {
    @NotNull
    public static final Logger logger;

    static {
        // The config is read only once here, so a config set after this class initializes is never
        // seen by this logger.
        IxnorelConfig config = SdkLoggerProvider.config;
        Logger resolvedLogger;
        if (config == null || (resolvedLogger = config.getLogger()) == null) {
            resolvedLogger = new DefaultLogger("IxnorelClientSdk");
        }
        logger = resolvedLogger;
    }
}
