package network;

/**
 * The network state the published live set screen is handed by its graph.
 */
public class NetworkState {
}
