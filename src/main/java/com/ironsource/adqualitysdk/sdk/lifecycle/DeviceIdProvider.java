/*
 * Returns a device identifier, first reading a Settings.Secure value and, when that is null,
 * reporting an event and falling back to a random UUID stored in SharedPreferences. The stateA and
 * stateB counters, kept modulo 128, choose between paired branches that differ only in how a
 * decode seed is computed. sendEvent and reportEvent forward to EventSender. loadOrCreateId
 * generates the fallback id once and returns the stored value afterwards.
 */
package com.ironsource.adqualitysdk.sdk.lifecycle;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.UUID;

public final class DeviceIdProvider {
    private static long key = -687744399354335608L;
    private static int stateA = 1;
    private static int stateB;

    // Decodes an obfuscated string literal; the first four characters are the per-string key
    private static String decodeString(String s, int seed) {
        char[] chars = s != null ? s.toCharArray() : null;
        synchronized (CipherKeys.lock) {
            char[] buffer = CipherKeys.prepare(key, chars, seed);
            // The first four characters of the prepared buffer act as the per-string key, so
            // decoding starts at position 4.
            CipherKeys.position = 4;
            while (CipherKeys.position < buffer.length) {
                CipherKeys.offset = CipherKeys.position - 4;
                buffer[CipherKeys.position] = (char) (buffer[CipherKeys.position] ^ buffer[CipherKeys.position % 4] ^ (CipherKeys.offset * key));
                CipherKeys.position++;
            }
            // The result leaves out those four key characters, so it is four characters shorter
            // than the buffer.
            return new String(buffer, 4, buffer.length - 4);
        }
    }

    /**
     * Forwards name and value to EventSender.send.
     */
    public static void sendEvent(String name, String value) {
        int next = stateA + 77;
        stateB = next % 128;
        int state = next % 2;
        EventSender.send(name, value);
        if (state != 0) {
            Object obj = null;
            obj.hashCode();
        }
        stateA = (stateB + 23) % 128;
    }

    /**
     * The parity of stateB + 37 picks one of two Settings.Secure lookups on the application
     * context's resolver; a non-null value is returned directly.
     */
    public static String getDeviceId(Context context) {
        int first = stateB + 37;
        stateA = first % 128;
        if (first % 2 == 0) {
            String id = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), decodeString("", ViewConfiguration.getPressedStateDuration() >>> 8).intern());
            if (id != null) {
                stateA = (stateB + 79) % 128;
                return id;
            }
        } else {
            String id2 = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), decodeString("", ViewConfiguration.getPressedStateDuration() >> 16).intern());
            if (id2 != null) {
                stateA = (stateB + 79) % 128;
                return id2;
            }
        }
        // Only reached when the secure setting was null: an event is reported first, then the
        // stored or newly generated id is returned.
        int next = stateB + 43;
        stateA = next % 128;
        String entryPoint;
        int mode;
        if (next % 2 == 0) {
            entryPoint = decodeString("", ViewConfiguration.getScrollBarFadeDuration() >> 127).intern();
            mode = 1;
        } else {
            entryPoint = decodeString("", ViewConfiguration.getScrollBarFadeDuration() >> 16).intern();
            mode = 0;
        }
        reportEvent(entryPoint, decodeString("", View.MeasureSpec.getMode(mode)).intern());
        String android_id = loadOrCreateId(context);
        stateA = (stateB + 79) % 128;
        return android_id;
    }

    // Returns the stored id, generating and persisting a random one on first use
    private static String loadOrCreateId(Context context) {
        // Reads the stored id from a private (mode 0) preferences file; the result is only
        // regenerated while it is missing or empty.
        stateB = (stateA + 19) % 128;
        SharedPreferences prefs = context.getSharedPreferences(decodeString("", TextUtils.getTrimmedLength("")).intern(), 0);
        String stored = prefs.getString(decodeString("", View.MeasureSpec.getMode(0)).intern(), null);
        // TextUtils.isEmpty treats both a missing value (null) and an empty string as absent.
        if (TextUtils.isEmpty(stored)) {
            int next = stateB + 13;
            stateA = next % 128;
            SharedPreferences.Editor editor;
            String keyName;
            if (next % 2 == 0) {
                stored = UUID.randomUUID().toString();
                editor = prefs.edit();
                TextUtils.lastIndexOf("", '%', 1, 1);
                keyName = decodeString("", 0);
            } else {
                stored = UUID.randomUUID().toString();
                editor = prefs.edit();
                keyName = decodeString("", TextUtils.lastIndexOf("", '0', 0, 0) + 1);
            }
            // commit writes synchronously, so the new UUID is on disk before returning and later
            // calls read back the same id; its boolean result is not checked.
            editor.putString(keyName.intern(), stored).commit();
            stateA = (stateB + 95) % 128;
        }
        return stored;
    }

    /**
     * Forwards both strings to EventSender.report.
     */
    private static void reportEvent(String entryPoint, String entry) {
        stateB = (stateA + 103) % 128;
        EventSender.report(entryPoint, entry);
        int next = stateA + 81;
        stateB = next % 128;
        int state = next % 2;
        if (state != 0) {
            Object obj = null;
            obj.hashCode();
        }
    }
}
