/*
 * Reads transport test settings from a JSON object: test bit flags, a timeout, a ping count and
 * three lists of reference targets, each optional with a default. The values are passed to a new
 * ConfigStore; the method itself returns null on every path.
 */
package vigo.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vigo.sdk.utils.Logger2;

public class TransportTestConfigParser {

    @NonNull
    @WorkerThread
    public static ConfigStore parseTransportTest(@NonNull  JSONObject transportTestConfig) throws JSONException {

        // Defaults used when a key is absent: no tests, zero timeout, five pings and empty lists.
        byte testFlags = 0;
        long intervalSys = 0;
        int pingCount = 5;
        List<String> referenceIps = new ArrayList<>();
        List<String> referenceHosts = new ArrayList<>();
        List<String> referenceDnsServers = new ArrayList<>();

        try {
            if (transportTestConfig.has("test")) {
                // Only the low eight bits of the int survive the byte cast, so 5 stays 5 and 257
                // becomes 1.
                testFlags = (byte) transportTestConfig.getInt("test");
            }

            if (transportTestConfig.has("timeout")) {
                intervalSys = transportTestConfig.getLong("timeout");
            }

            if (transportTestConfig.has("amount")) {
                pingCount = transportTestConfig.getInt("amount");
            }

            if (transportTestConfig.has("reference_ip_tp")) {
                JSONArray reference_ip_tp_list = transportTestConfig.getJSONArray("reference_ip_tp");

                for (int item = 0; item < reference_ip_tp_list.length(); item++) {
                    referenceIps.add(reference_ip_tp_list.getString(item));
                }
            }

            if (transportTestConfig.has("reference_host_tp")) {
                JSONArray reference_host_tp_list = transportTestConfig.getJSONArray("reference_host_tp");

                for (int item = 0; item < reference_host_tp_list.length(); item++) {
                    referenceHosts.add(reference_host_tp_list.getString(item));
                }
            }

            if (transportTestConfig.has("reference_dns_ip")) {
                JSONArray reference_dns_ip_list = transportTestConfig.getJSONArray("reference_dns_ip");

                for (int item = 0; item < reference_dns_ip_list.length(); item++) {
                    referenceDnsServers.add(reference_dns_ip_list.getString(item));
                }
            }

        } catch (NullPointerException e) {
            // No parameters for the transport test.
            Logger2.info("VigoTransportTestConfigParser", "parseTransportTest: no transport test config");
            // Clears the current config and builds no new one.
            ConfigStore.current = null;
            return null;
        } catch (JSONException e) {
           // An invalid value turns off every test and replaces all three lists with empty ones,
           // including lists already filled; pingCount is not reset and keeps any value read
           // before the failure.
           Logger2.info("VigoTransportTestConfigParser", "parseTransportTest: Invalid config");
           testFlags = 0;
           intervalSys = 0;

            referenceIps = Collections.emptyList();
            referenceHosts = Collections.emptyList();
            referenceDnsServers = Collections.emptyList();
        }

        // The new ConfigStore is not kept in this method.
        new ConfigStore(testFlags, intervalSys, pingCount, referenceIps, referenceHosts, referenceDnsServers);
        return null;
    }
}
