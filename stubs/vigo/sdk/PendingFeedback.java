// Stand-in for the video-quality SDK's mark of a feedback waiting to go out with the next report
// (vigo.sdk.PendingFeedback; the SDK's core is not in the tree): none is ever ready.
package vigo.sdk;

public class PendingFeedback {
    public boolean isReady() {
        return false;
    }
}
