// Stand-in for the audio ad SDK's theme choice (ru.telvetro.sdk.config, not served): the theme set
// for the placement, light by default.
package ru.telvetro.sdk.config;

import android.content.Context;

import ru.telvetro.sdk.AdSessionManager;

public final class ThemeResolver {
    private ThemeResolver() {
    }

    public static AdSessionManager.ThemeMode resolveTheme(Context context, String ident) {
        return ident != null ? AdSessionManager.getInstance(ident).getThemeMode() : AdSessionManager.ThemeMode.LIGHT;
    }
}
