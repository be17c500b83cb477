// Stand-in for the voice SDK's debug log (logging.DebugLog; the audio ad SDK's voice core is not in the
// tree). Its calls carry no message, so it writes nothing.
package logging;

public class DebugLog {
    public static void log() {
    }
}
