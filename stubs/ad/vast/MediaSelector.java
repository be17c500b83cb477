// Stand-in for the audio ad SDK's media selector (ad.vast.MediaSelector; absent from the tree's
// copy and not served): the dialog controller only keeps the one it is given.
package ad.vast;

public class MediaSelector {
}
