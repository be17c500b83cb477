// Stand-in for the video-quality SDK's binary record writer (vigo.sdk.BinaryWriter; the SDK's core
// is not in the tree). Nothing is written or sent anywhere.
package vigo.sdk;

public class BinaryWriter {
}
