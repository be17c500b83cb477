// Stand-in for BidMachine's DeviceParams (its core isn't in the tree): only the members its lambda shells call;
// it reads no device data.
package io.bidmachine;

public final class DeviceParams {
    public static String getDeviceInfo(String key) {
        return null;
    }

    public static String getDeviceString(String key) {
        return null;
    }

    public static String getDeviceValue(String key) {
        return null;
    }

    public static String getDeviceProperty(String key) {
        return null;
    }

    public static Object getNetworkConfigData(NetworkConfig config) {
        return null;
    }
}
