// Stand-in for BidMachine's AdFullScreenListener (its core isn't in the tree): the tree calls none of its callbacks.
package io.bidmachine;

public interface AdFullScreenListener<AdType> {
}
