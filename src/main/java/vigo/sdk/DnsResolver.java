/*
 * Sends one DNS A-record query over UDP to a chosen server and records whether the name resolved,
 * and how long it took, as a transport measurement. resolveDns delegates to resolveDnsInternal,
 * which checks both names and then runs the whole exchange on PingTest.executor. The query is
 * built from the fixed header, the length-prefixed labels and the fixed footer, then given a
 * random transaction ID and sent to port 53. The reply is matched to the query by that ID. The
 * outcome becomes a result byte, which reportResult hands to VigoGlobals.telemetryCollector;
 * nothing is recorded when that collector is null.
 */
package vigo.sdk;

import android.os.SystemClock;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import codec.ByteConverter;
import codec.ConversionException;
import vigo.sdk.utils.Logger2;
import vigo.sdk.PingTest.PingTestType;

public class DnsResolver {
    /**
     * Chooses which result bytes resolveDnsInternal reports: only HOST and REFERENCE have their
     * own success and failure values, while DNS and REFERENCE_DNS fall to the default of 119.
     */
    enum ResolveType {
        DNS(4),
        HOST(2),
        REFERENCE(1),
        REFERENCE_DNS(8);

        public final int code;

        ResolveType(int code) {
            this.code = code;
        }
    }

    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    /**
     * Twelve-byte DNS header with the recursion-desired flag set and one question; the transaction
     * ID stays zero here and is randomized in each assembled copy of the query.
     */
    private static final byte[] QUERY_HEADER = new byte[]{
            0x00, 0x00, // transaction ID
            0x01, 0x00, // flags
            0x00, 0x01, // queries count
            0x00, 0x00, // answer RRs
            0x00, 0x00, // authority RRs
            0x00, 0x00  // additional RRs
    };

    private static final byte[] QUERY_FOOTER = new byte[]{
            0x00,       // end of name
            0x00, 0x01, // type A
            0x00, 0x01  // class IN
    };

    /**
     * These return the shared static arrays themselves, so callers must not write into them;
     * resolveDnsInternal writes only into the new array that concatBytes builds.
     */
    static byte[] getQueryHeader() { return QUERY_HEADER; }
    static byte[] getQueryFooter() { return QUERY_FOOTER; }

    static void reportResult(
            byte result,
            PingTestType type,
            int duration,
            String host,
            String hostName) {
        addHostExtension(result, type, duration, host, hostName);
    }

    /**
     * Only bytes 0 and 1 are compared, because they hold the DNS transaction ID in both request
     * and reply.
     */
    static boolean hasSameTransactionId(byte[] request, byte[] response) {
        return firstTwoBytesEqual(request, response);
    }

    /**
     * Any Throwable, including the checked ConversionException, is rethrown unchecked through
     * sneakyThrow, so no throws clause is needed.
     */
    static void randomizeTransactionId(byte[] request) {
        try {
            fillRandomId(request);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    static byte[] encodeName(String hostName) { return encodeDomainName(hostName); }

    private static void addHostExtension(
            byte result,
            PingTestType type,
            int duration,
            String host,
            String hostName) {
        if (VigoGlobals.telemetryCollector != null) {
            Logger2.info("VigoDnsResolver", "adding host to extensions: " + hostName);
            byte[] data;
            try {
                data = hostName.getBytes("UTF-8");
            } catch (UnsupportedEncodingException ignored) {
                data = new byte[0];
            }
            VigoGlobals.telemetryCollector.recordTransportMeasurement(type, result, duration, host, data);
        }
    }

    /**
     * Allocates a new array of length a.length + b.length and copies a, then b; neither input
     * changes, e.g. {1,2} and {3} give {1,2,3}.
     */
    static byte[] concatBytes(byte[] a, byte[] b) {
        int aLen = a.length;
        int bLen = b.length;
        byte[] concat = (byte[]) Array.newInstance(a.getClass().getComponentType(), aLen + bLen);
        System.arraycopy(a, 0, concat, 0, aLen);
        System.arraycopy(b, 0, concat, aLen, bLen);
        return concat;
    }

    private static boolean firstTwoBytesEqual(byte[] a, byte[] b) {
        return a[0] == b[0] && a[1] == b[1];
    }

    private static void fillRandomId(byte[] request) throws ConversionException {
        // Math.random() lies in [0, 1), so rand is in 0..65535; the first two bytes from
        // ByteConverter.intToBytes overwrite bytes 0 and 1 of the request.
        int rand = (int) (Math.random() * 65536);
        byte[] bytesBE = ByteConverter.intToBytes(rand);
        System.arraycopy(bytesBE, 0, request, 0, 2);
    }

    private static byte[] encodeDomainName(String hostName) {
        String[] pieces = hostName.split("\\.");
        byte[] result = new byte[0];
        for (String piece: pieces) {
            byte curLen = (byte) (piece.length());
            byte[] curLenBytes = new byte[]{curLen};
            byte[] encoded = piece.getBytes();
            byte[] curBytes = concatBytes(curLenBytes, encoded);
            result = concatBytes(result, curBytes);
        }
        return result;
    }

    static void resolveDns(
            PingTestType type,
            ResolveType resolveType,
            String hostName,
            String host) {
        resolveDnsInternal(type, resolveType, hostName, host, false);
    }

    /**
     * Returns at once; the query, the wait and the report all happen later on PingTest.executor,
     * and isRefDns selects the alternate set of result bytes.
     */
    static void resolveDnsInternal(
            PingTestType type,
            ResolveType resolveType,
            final String hostName,
            final String host,
            final boolean isRefDns) {
        Logger2.info("VigoDnsResolver", "ResolveDNS procedure for:"
                + hostName
                + " via " + host);

        // A hostName that is already an IPv4 literal is rejected alongside invalid names; in these
        // cases nothing is reported.
        if (!PingTest.isValidHostname(hostName)
                || !PingTest.isValidHostname(host)
                || PingTest.isValidIpv4(hostName)) {
            Logger2.info("VigoDnsResolver",
                    String.format("Invalid hostname: %s or dns: %s", hostName, host));
            return;
        }

        final PingTestType finalType = type;
        final ResolveType finalResolveType = resolveType;
        PingTest.executor.submit(new Runnable() {
            @Override
            public void run() {
                final long started = SystemClock.elapsedRealtime();

                byte[] queryHeader = getQueryHeader();
                byte[] queryBody = encodeName(hostName);
                byte[] queryFooter = getQueryFooter();

                byte[] header = concatBytes(queryHeader, queryBody);
                byte[] query = concatBytes(header, queryFooter);
                Logger2.info("VigoDnsResolver", "DNS resolving for: " + hostName + " (DNS server: " + host + ")");

                byte resultCode = 119;
                DatagramSocket socket = null;
                try {
                    // The ID is randomized in the concatenated copy rather than in QUERY_HEADER,
                    // so concurrent queries each carry their own ID.
                    randomizeTransactionId(query);

                    // real query
                    DatagramPacket queryPacket = new DatagramPacket(
                            query, query.length, InetAddress.getByName(host), 53);

                    // real answer
                    byte[] answerBuffer = new byte[1024];
                    DatagramPacket answerPacket = new DatagramPacket(answerBuffer, answerBuffer.length);

                    socket = new DatagramSocket();
                    socket.send(queryPacket);
                    // The 2000 ms limit applies to the receive below; if no reply arrives, receive
                    // throws and the catch block reports.
                    socket.setSoTimeout(2000);

                    socket.receive(answerPacket); // blocking call
                    byte[] answerBytes = answerPacket.getData();

                    if (!hasSameTransactionId(query, answerBytes)) {
                        throw new IOException("Different transaction ids");
                    }

                    // low byte of the answer count; non-zero means the name resolved
                    byte code = answerBytes[7];

                    int duration = (int) (SystemClock.elapsedRealtime() - started);

                    byte toReport;
                    if (code != 0) {
                        Logger2.info("VigoDnsResolver",
                                "DNS success: " + finalResolveType + " "
                                        + duration + " " + hostName + " "
                                        + finalType + " (DNS server: " + host + ")");
                        // Worked example: a HOST lookup with a non-zero answer count reports 125,
                        // or 121 when isRefDns is true.
                        switch (finalResolveType) {
                            case HOST:
                                toReport = isRefDns ? (byte) 121 : (byte) 125;
                                break;
                            case REFERENCE:
                                toReport = isRefDns ? (byte) 123 : (byte) 127;
                                break;
                            default:
                                toReport = 119;
                                break;
                        }
                    } else {
                        Logger2.info("VigoDnsResolver",
                                "DNS failed: " + finalResolveType + " "
                                        + duration + " " + hostName + " "
                                        + finalType + " (DNS server: " + host + ")");
                        // Each failure value is one below its success value: HOST gives 124, or
                        // 120 with isRefDns; REFERENCE gives 126, or 122.
                        switch (finalResolveType) {
                            case HOST:
                                toReport = isRefDns ? (byte) 120 : (byte) 124;
                                break;
                            case REFERENCE:
                                toReport = isRefDns ? (byte) 122 : (byte) 126;
                                break;
                            default:
                                toReport = 119;
                                break;
                        }
                    }

                    // report test result
                    reportResult(toReport, finalType, duration, host, hostName);

                } catch (Exception ex) {
                    Logger2.info("VigoDnsResolver", "DNS Resolve error: " + ex.getMessage());
                    // Timeouts, ID mismatches and every other exception report 118 for a reference
                    // lookup and otherwise resultCode, still 119, always with duration 0.
                    reportResult(isRefDns ? (byte) 118 : (byte) resultCode, finalType, 0, host, hostName);
                } finally {
                    // socket is still null if the failure came first, e.g. when
                    // InetAddress.getByName could not resolve the server.
                    if (socket != null) {
                        socket.close();
                    }
                }
            }
        });
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
