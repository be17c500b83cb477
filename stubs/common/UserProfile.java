// Stand-in for the audio ad SDK's listener profile (common.UserProfile; the SDK's user service is not
// in the tree). No profile is loaded or sent.
package common;

public class UserProfile {
    /** The advertising id; none is loaded. */
    public String a;
}
