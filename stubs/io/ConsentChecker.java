// Stand-in for BidMachine's consent check: whether the user's data may be used for targeting.
package io;

public interface ConsentChecker {
    boolean isUserDataAllowed();
}
