// Stand-in for BidMachine's NetworkConfig (its core isn't in the tree): only the members its lambda shells call;
// a network's ad configuration.
package io.bidmachine;

public final class NetworkConfig {
}
