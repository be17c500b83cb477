// Stand-in for BidMachine's AdListener (its core isn't in the tree): the tree calls none of its callbacks.
package io.bidmachine;

public interface AdListener<AdType> {
}
