// Stand-in for BidMachine's user gender for targeting.
package model;

public enum Gender {
    FEMALE, MALE, OMITTED
}
