// Stand-in for BidMachine's ContextProvider (its core isn't in the tree): the tree only hands it on.
package io.bidmachine;

public interface ContextProvider {
}
