package network;

/**
 * The request that app.callbacks.AuthenticateDelegate hands, with its service, to the ad SDK's request runner;
 * the tree calls no member of it.
 */
public class HttpRequest {
}
