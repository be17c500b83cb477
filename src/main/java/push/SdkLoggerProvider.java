/*
 * Keeps the SDK config in a volatile static field and derives a logger from it on each request. A
 * request returns the config's logger when both are non-null, otherwise a fresh DefaultLogger.
 * requireConfig returns the config or throws IllegalStateException while it is unset. The
 * singleton instance answers the LoggerProvider interface through currentLogger.
 */
package push;

import com.vk.push.common.DefaultLogger;
import com.vk.push.common.Logger;
import com.vk.push.common.logger.LoggerProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ixnorel.client.internal.IxnorelConfig;

public final class SdkLoggerProvider implements LoggerProvider {
    @Nullable
    public static volatile IxnorelConfig config;
    @NotNull
    public static final SdkLoggerProvider instance;

    static {
        instance = new SdkLoggerProvider();
    }

    @NotNull
    public static Logger currentLogger() {
        // Reading the volatile field into a local once makes the null check and the later use see
        // the same config.
        IxnorelConfig ixnorelConfig = SdkLoggerProvider.config;
        Logger logger;
        if (ixnorelConfig != null) {
            logger = ixnorelConfig.getLogger();
            if (logger != null) {
                return logger;
            }
        }
        return new DefaultLogger("IxnorelClientSdk");
    }

    public static IxnorelConfig requireConfig() {
        IxnorelConfig ixnorelConfig = SdkLoggerProvider.config;
        if (ixnorelConfig == null) {
            throw new java.lang.IllegalStateException("ConfigModule.init() must be called before accessing its members");
        }
        return ixnorelConfig;
    }

    @Override
    @NotNull
    public final Logger provideLogger() {
        return SdkLoggerProvider.currentLogger();
    }
}
