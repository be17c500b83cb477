// Stand-in for BidMachine's AdContentType (its core isn't in the tree): only the types the tree names.
package io.bidmachine;

public enum AdContentType {
    Static,
    Video
}
