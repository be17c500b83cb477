/*
 * Guava Function that casts its input to TimedCues and maps it with CueFunctions.toSize; any other
 * input type throws ClassCastException.
 */
package subtitles;

import com.google.common.base.Function;

import subtitledecoding.TimedCues;

/* package */ final class CueSizeMapper implements Function {
    @Override
    public final Object apply(Object cue) {
        return CueFunctions.toSize((TimedCues) cue);
    }
}
