// Stand-in for BidMachine's CustomParams (its core isn't in the tree): only the members its lambda shells call;
// the publisher's custom request parameters.
package io.bidmachine;

public final class CustomParams {
}
