package network;

/**
 * The authenticating service that app.callbacks.AuthenticateDelegate hands, with its request, to the ad SDK's
 * request runner; the tree calls no member of it.
 */
public class AuthService {
}
