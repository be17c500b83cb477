// Stand-in for BidMachine's Executable (its core isn't in the tree): only the members its lambda shells call;
// it runs a step on a value.
package io.bidmachine;

public interface Executable {
    void execute(Object value);
}
