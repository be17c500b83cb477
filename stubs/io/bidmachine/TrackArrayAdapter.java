// Stand-in for BidMachine's session tracker, under the renamed name its lambda shells call (its core isn't in
// the tree): only the members they call; it holds no session.
package io.bidmachine;

import model.CommandSource;

public final class TrackArrayAdapter {
    public static Object getConfigValue(TrackArrayAdapter source) {
        return null;
    }

    public static void updateSessionCounter(TrackArrayAdapter owner) {
    }

    public static String getSessionId(TrackArrayAdapter source) {
        return null;
    }

    public static String getCurrentSessionId(TrackArrayAdapter source) {
        return null;
    }

    public static String getSessionToken(TrackArrayAdapter source) {
        return null;
    }

    public static final class Sessions {
        public static Object fromCommandSource(CommandSource source) {
            return null;
        }

        public static Boolean getSessionFlag(TrackArrayAdapter source) {
            return null;
        }

        public static Object getSessionState(TrackArrayAdapter source) {
            return null;
        }
    }
}
