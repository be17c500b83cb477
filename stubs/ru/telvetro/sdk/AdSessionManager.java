// Stand-in for the audio ad SDK's per-placement session (ru.telvetro.sdk, not served): whether its
// ad plays or is paused, its ad type and its screen theme.
package ru.telvetro.sdk;

import java.util.HashMap;
import java.util.Map;

public class AdSessionManager {
    public enum ThemeMode { LIGHT, DARK }

    public enum AdType { ADTYPE_AUDIO, ADTYPE_BANNER }

    private static final Map<String, AdSessionManager> SESSIONS = new HashMap<>();

    private boolean playing;
    private boolean paused;
    private ThemeMode themeMode = ThemeMode.LIGHT;

    public static synchronized AdSessionManager getInstance(String ident) {
        AdSessionManager session = SESSIONS.get(ident);
        if (session == null) {
            session = new AdSessionManager();
            SESSIONS.put(ident, session);
        }
        return session;
    }

    public synchronized boolean isPlaying() {
        return playing;
    }

    public synchronized boolean isPaused() {
        return paused;
    }

    public synchronized void play() {
        playing = true;
        paused = false;
    }

    public synchronized void pause() {
        if (playing) {
            playing = false;
            paused = true;
        }
    }

    public synchronized void resume() {
        if (paused) play();
    }

    public synchronized void stop() {
        playing = false;
        paused = false;
    }

    public synchronized ThemeMode getThemeMode() {
        return themeMode;
    }

    public synchronized void setThemeMode(ThemeMode themeMode) {
        this.themeMode = themeMode;
    }
}
