// Stand-in for the video-quality SDK's playback statistics source (vigo.sdk.PlaybackStats; the SDK's
// core is not in the tree). Nothing is measured or sent anywhere.
package vigo.sdk;

public class PlaybackStats {
}
