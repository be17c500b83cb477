// Stand-in for BidMachine's full-screen ad unit of a network adapter under the renamed name the tree uses (its
// core isn't in the tree): the tree only hands it on.
package up;

public interface h_2 {
}
