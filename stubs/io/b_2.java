// Stand-in for BidMachine's ad parameters under the renamed name the tree uses (its core isn't in the tree):
// the tree only hands them on.
package io;

public class b_2 {
}
