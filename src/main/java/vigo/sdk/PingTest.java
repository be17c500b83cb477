/*
 * Runs ping measurements through the system ping binary and passes the results to the telemetry
 * collector. runPingTests reads the current ConfigStore, picks targets by the bits in its
 * testFlags (device and reference DNS servers, the first IPv4 address of the playback host, and
 * reference IPs) and queues one task per target on a shared executor. Each task checks the target,
 * runs ping, parses the summary into a PingResult and reports two values, an RTT or status code
 * and a packet-loss code, chosen by the target's kind. Results reach nobody but
 * VigoGlobals.telemetryCollector.
 */
package vigo.sdk;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import vigo.sdk.utils.DnsServerProvider;
import vigo.sdk.utils.Logger2;

public class PingTest {

    // Executor running the ping tasks
    static ThreadPoolExecutor executor = new ThreadPoolExecutor(15, 20, 10, TimeUnit.SECONDS, new LinkedBlockingQueue<>());

    /**
     * Reports an RTT or packet loss value from a ping test
     */
    static void report(PingTestType testType, byte type, int value, String dest) {

        notifyListener(testType, type, value, dest);
    }

    /**
     * Parses the output of a ping command
     */
    static PingTest.PingResult ping(String pingTestResult) {
        return parsePingOutput(pingTestResult);
    }

    /**
     * Executes the ping command
     */
    static String runPing(String addrString, int count) {

        return executePing(addrString, count);
    }

    /**
     * Passes the value to the telemetry collector, if one is set
     */
    private static void notifyListener(PingTest.PingTestType testType, byte type, int value, String dest) {

        // Reads the global once into a local, so the null check and the call use the same
        // collector even if another thread changes the global in between.
        NetworkTelemetryCollector c = VigoGlobals.telemetryCollector;
        if (c != null) {
            c.addTransportResult(testType, type, value, dest);
        }
    }

    static String[] getDnsServers(Context context) {
        return new DnsServerProvider(context).getServers();

    }

    static boolean isValidHostname(final String hname) {
        if (hname.length() > 255 || !hname.contains(".")) {
            return false;
        }
        return Pattern
                .compile("^([a-zA-Z0-9]|[a-zA-Z0-9][a-zA-Z0-9\\-]{0,61}[a-zA-Z0-9])(\\.([a-zA-Z0-9]|[a-zA-Z0-9][a-zA-Z0-9\\-]{0,61}[a-zA-Z0-9]))*$")
                .matcher(hname)
                .find();
    }

    static boolean isValidIpv4(final String hname) {

        return Pattern
                .compile("^(([1-9]?\\d|1\\d\\d|2[0-5][0-5]|2[0-4]\\d)\\.){3}([1-9]?\\d|1\\d\\d|2[0-5][0-5]|2[0-4]\\d)$")
                .matcher(hname)
                .find();
    }

    /**
     * Extracts the address, packet loss and average RTT from the ping output
     */
    private static PingResult parsePingOutput(String pingOutput) {
        String address = "";
        int packetLoss = 100;
        int avgRtt = 0;

        final String pingRegExp = "^PING\\b[^(]*\\(([^)]*)\\).*?(\\d+%)\\spacket\\sloss.*?=\\s[^\\/]*\\/([^\\/]*)\\/[^\\/]*\\/";


        try {
            Pattern pingPattern = Pattern.compile(pingRegExp,
                    Pattern.DOTALL | Pattern.MULTILINE | Pattern.CASE_INSENSITIVE
            );
            Matcher pingMatcher = pingPattern.matcher(pingOutput);

            // If nothing matches, as when the output has no rtt line, group(1) throws
            // IllegalStateException, which is caught, so the result keeps its defaults: empty
            // address, 100 loss and 0 RTT.
            pingMatcher.find();
            address = pingMatcher.group(1);
            packetLoss = Integer.parseInt(pingMatcher.group(2).replace("%", ""));
            // Truncates toward zero, so 12.7 becomes 12 and any average under 1 ms becomes 0,
            // which the tasks then treat as an error.
            avgRtt = (int) Float.parseFloat(pingMatcher.group(3));
        } catch (IllegalStateException | NullPointerException ignored) {
        }

        Logger2.info("VigoTransportTest", String.format(" ping: IP address is: %s  Packet loss is: %s  rtt avg is:  %s", address, packetLoss, avgRtt));

        return new PingTest.PingResult(address, packetLoss, avgRtt);
    }

    /**
     * @return output of the ping command, or null on failure
     */
    private static String executePing(String addrString, int pingCount) {
        try {
            // -c sets the packet count and -W 1 waits at most one second for each reply; the
            // target is appended to the command as given.
            Process process = Runtime.getRuntime().exec("/system/bin/ping -W 1 -c " + pingCount + " " + addrString);
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));

            int read;
            char[] buffer = new char[4096];
            StringBuffer output = new StringBuffer();
            // Reads standard output until end of stream, so the call blocks until ping closes its
            // output; standard error is not read.
            while ((read = reader.read(buffer)) > 0) {
                output.append(buffer, 0, read);
            }
            reader.close();

            return output.toString();

        } catch (IOException e) {
            Logger2.error("VigoTransportTest", "Ping Exception: ", e);
        }

        return null;
    }

    /**
     * Enqueues ping tasks.
     */
    private static void submitPingTask(final PingTestType testType, final DnsResolver.ResolveType type, final String theInstance, final int theNumberOfPackets) {
        // Checking, pinging and parsing all run on an executor thread; any exception is logged and
        // drops only this target's reports.
        executor.submit(new Runnable() {
            @Override
            public void run() {
                String hname = theInstance;
                try {
                    if (!isValidHostname(hname)) {
                        Logger2.info("VigoTransportTest", "Invalid hostname: " + hname);
                        return;
                    }

                    Logger2.info("VigoTransportTest", "pingTask hostname: " + hname);

                    int type1;
                    int type2;

                    String pts = PingTest.runPing(hname, theNumberOfPackets);

                    if (pts != null) {

                        PingTest.PingResult pr = PingTest.ping(pts);

                        // type1 is the status/RTT column code, type2 the packet loss column code
                        boolean isError = pr.avgRtt == 0;
                        // An average RTT of 0, also left by a failed parse, selects the error code
                        // for the first report. For example a HOST target at 0 reports code 106
                        // with 0 and code 110 with the loss, while 12 ms reports 114 with 12.
                        switch (type) {
                            case DNS: {
                                type1 = isError ? 109 : 117;
                                type2 = 112;
                                report(testType, (byte) type1, pr.avgRtt, hname);
                                report(testType, (byte) type2, pr.packetLoss, hname);
                                break;
                            }
                            case REFERENCE_DNS: {
                                type1 = isError ? 108 : 116;
                                type2 = 113;
                                report(testType, (byte) type1, pr.avgRtt, hname);
                                report(testType, (byte) type2, pr.packetLoss, hname);
                                break;
                            }
                            case HOST: {

                                type1 = isError ? 106 : 114;
                                type2 = 110;
                                report(testType, (byte) type1, pr.avgRtt, hname);
                                report(testType, (byte) type2, pr.packetLoss, hname);
                                break;
                            }
                            case REFERENCE: {

                                type1 = isError ? 107 : 115;
                                type2 = 111;
                                report(testType, (byte) type1, pr.avgRtt, hname);
                                report(testType, (byte) type2, pr.packetLoss, hname);
                                break;
                            }
                            default:
                                break;
                        }
                    }

                } catch (Exception e) {
                    Logger2.error("VigoTransportTest", "Ping exception: ", e);
                }
            }
        });
    }

    static void runPingTests(final String playbackHostname, final Context appContext,
                             final PingTestType testType) {
        // Takes the config once; with none set, no test is queued.
        ConfigStore config = ConfigStore.current;

        if (config == null) {
            return;
        }

        // testFlags is a bit set tested against each ResolveType code; the DNS bit covers both the
        // device's DNS servers and the configured reference DNS servers.
        if ((config.testFlags & DnsResolver.ResolveType.DNS.code) != 0) {

            Logger2.info("VigoTransportTest", "PING DNS TEST");
            String[] theDnsServers = PingTest.getDnsServers(appContext);

            for (String aDnsInstance : theDnsServers) {

                // Skip IPv6
                if (aDnsInstance.contains(":")) {
                    continue;
                }

                // Issues ping requests
                submitPingTask(testType, DnsResolver.ResolveType.DNS, aDnsInstance, config.pingCount);
            }

            // Reference DNS entries are not filtered for colons here; the task's hostname check
            // rejects any entry containing one.
            for (String ip : config.referenceDnsServers) {

                submitPingTask(testType, DnsResolver.ResolveType.REFERENCE_DNS, ip, config.pingCount);
            }
        }

        // Needs a playback hostname and runs only for playback tests, not API tests; reference IPs
        // below are skipped for API tests too.
        if (((config.testFlags & DnsResolver.ResolveType.HOST.code) != 0) &&
                playbackHostname != null && (testType != PingTest.PingTestType.API_TEST)) {

            Logger2.info("VigoTransportTest", "PING HOST TEST: " + playbackHostname);
            try {
                if (isValidHostname(playbackHostname)) {
                    // Name resolution runs on the calling thread, not the executor, and an unknown
                    // host ends in the catch below, skipping only this test.
                    InetAddress[] theAddresses = InetAddress.getAllByName(playbackHostname);
                    for (InetAddress anAddress : theAddresses) {
                        if (anAddress instanceof Inet4Address) {
                            // use first IPV4 (and stop)
                            submitPingTask(testType, DnsResolver.ResolveType.HOST, anAddress.getHostAddress(), config.pingCount);
                            break;
                        }

                    }
                }

            } catch (Exception e) {
                Logger2.warn("VigoTransportTest", "Host ping exception:", e);
            }
        }

        if (((config.testFlags & DnsResolver.ResolveType.REFERENCE.code) != 0) &&
                (testType != PingTest.PingTestType.API_TEST)) {

            Logger2.info("VigoTransportTest", "PING REFERENCE_IP TEST");

            for (String ip : config.referenceIps) {

                submitPingTask(testType, DnsResolver.ResolveType.REFERENCE, ip, config.pingCount);
            }
        }
    }

    enum PingTestType {
        PLAYBACK_TEST,
        API_TEST
    }

    /**
     * One parsed ping summary; packetLoss is a whole percentage and avgRtt whole milliseconds, 100
     * and 0 when parsing failed.
     */
    static class PingResult {
        public String address;
        public int packetLoss;
        public int avgRtt;

        PingResult(String address, int packetLoss, int avgRtt) {
            this.address = address;
            this.packetLoss = packetLoss;
            this.avgRtt = avgRtt;
        }
    }
}
