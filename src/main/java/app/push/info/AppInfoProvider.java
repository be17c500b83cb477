/*
 * Contract for app info: a non-null list of installed apps, plus Kotlin suspend-style lookups for
 * a token and an enabled flag. Each lookup takes a Continuation and delivers a kotlin Result.
 */
package app.push.info;

import com.vk.push.common.AppInfo;

import java.util.List;

import kotlin.Result;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AppInfoProvider {
    @NotNull
    List<AppInfo> getInstalledApps();

    @Nullable
    Object getToken(@NotNull Continuation<? super Result<String>> continuation);

    @Nullable
    Object isEnabled(@NotNull Continuation<? super Result<Boolean>> continuation);
}
