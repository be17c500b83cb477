package util;

import android.telephony.NetworkRegistrationInfo;

/**
 * Unchecked cast to NetworkRegistrationInfo; null passes through, any other type throws
 * ClassCastException.
 */
public final class RegistrationInfoCasts {

    public static NetworkRegistrationInfo asNetworkRegistrationInfo(Object info) {
        return (NetworkRegistrationInfo) info;
    }
}
