/*
 * Measures wall-clock intervals in milliseconds. start() records the current time, and
 * stopAndLog() computes the elapsed time, logs it under the PinPoint tag and returns it.
 */
package app.cipher;

import androidx.annotation.Nullable;

import app.logging3.Logger2;

public class Stopwatch {
    public final String tag = "PinPoint";
    private long elapsedTime = 0;
    private long startTime = 0;

    public int stopAndLog(@Nullable String measurement_name) {
        elapsedTime = System.currentTimeMillis() - startTime;
        // Because startTime is cleared here, a second stopAndLog without a new start() measures
        // from 0 and reports the whole current epoch time.
        startTime = 0;
        if (measurement_name != null)
            Logger2.info(tag, measurement_name + " " + String.valueOf(elapsedTime) + " msec.");
        else Logger2.info(tag, String.valueOf(elapsedTime) + " msec.");
        // The cast keeps only the low 32 bits, so intervals longer than Integer.MAX_VALUE
        // milliseconds (about 24.8 days) wrap around.
        return (int) elapsedTime;
    }

    public void start() {
        elapsedTime = 0;
        startTime = System.currentTimeMillis();
    }
}
