// Stand-in for the video-quality SDK's DNS server lookup (vigo.sdk.utils, not in the tree): the
// DNS servers of the active network.
package vigo.sdk.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;

import java.net.InetAddress;
import java.util.List;

public final class DnsServerProvider {
    private final Context context;

    public DnsServerProvider(Context context) {
        this.context = context;
    }

    /** The active network's DNS server addresses; none when there is no network. */
    public String[] getServers() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return new String[0];
        Network network = cm.getActiveNetwork();
        LinkProperties props = network != null ? cm.getLinkProperties(network) : null;
        if (props == null) return new String[0];
        List<InetAddress> servers = props.getDnsServers();
        String[] result = new String[servers.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = servers.get(i).getHostAddress();
        }
        return result;
    }
}
