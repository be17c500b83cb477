/*
 * Checked exception carrying a message; its constructor is visible only within this package.
 */
package app.network.nat;

public class NatException extends Exception {
	private static final long serialVersionUID = 3545800974716581680L;

	NatException( final String msg ) {
        super( msg );
    }
}
