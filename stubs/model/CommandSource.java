// Stand-in for BidMachine's CommandSource (renamed package model; its core isn't in the tree): where a command came from.
package model;

public enum CommandSource {
}
