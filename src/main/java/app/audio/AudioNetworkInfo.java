/*
 * Reports the device's current audio output route and active network type as enum values, each
 * carrying a short lowercase label. Both static methods ask the given Context for a system service
 * and fall back to NONE when that service is absent. getAudioRoute checks three things in a fixed
 * order: whether Bluetooth SCO is on, which output devices are attached, and whether the
 * speakerphone is on. getNetworkType reads the active network, reports Wi-Fi directly and sorts
 * mobile subtypes into generation buckets.
 */
package app.audio;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;

public class AudioNetworkInfo {

    /**
     * Routes that getAudioRoute can report. NONE has an empty label, and every other label is the
     * constant's name in lowercase with the underscores removed.
     */
    public enum AudioRoute {
        NONE(""),
        SPEAKER_PHONE("speakerphone"),
        BLUETOOTH_A2DP("bluetootha2dp"),
        BLUETOOTH_SCO("bluetoothsco"),
        WIRED_HEADSET("wiredheadset"),
        WIRED_HEADPHONES("wiredheadphones");

        public final String label;
        AudioRoute(String label) {
            this.label = label;
        }
    };

    /**
     * Network classes reported by getNetworkType, each with a short label. NONE means there is no
     * connected network, and UNKNOWN means a connected network whose type or mobile subtype is not
     * mapped.
     */
    public enum NetworkType2 {
        NONE(""),
        WIFI("wifi"),
        II_G("2g"),
        III_G("3g"),
        IV_G("4g"),
        V_G("5g"),
        UNKNOWN("unk");


        public final String label;
        NetworkType2(String label) {
            this.label = label;
        }
    };

    public static AudioRoute getAudioRoute(final Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        if (audioManager == null) {
            return AudioRoute.NONE;
        } else {
            AudioRoute route = AudioRoute.NONE;

            // An active SCO link wins over every other signal, so the device list and the
            // speakerphone flag are only consulted when it is off.
            if (audioManager.isBluetoothScoOn()) {
                route = AudioRoute.BLUETOOTH_SCO;
            }

            if (route == AudioRoute.NONE) {
                // Only output devices are listed, and each device of a recognised type adds one
                // entry to routes.
                AudioDeviceInfo[] deviceInfos = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);

                List<AudioRoute> routes = new ArrayList<>();
                    for (int index = 0; index < deviceInfos.length; index++) {
                        AudioDeviceInfo info = deviceInfos[index];

                        if (info.getType() == AudioDeviceInfo.TYPE_WIRED_HEADSET) {
                            routes.add(AudioRoute.WIRED_HEADSET);
                        } else if (info.getType() == AudioDeviceInfo.TYPE_WIRED_HEADPHONES) {
                            routes.add(AudioRoute.WIRED_HEADPHONES);
                        } else if (info.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP) {
                            // Bluetooth entries are inserted at the front while wired ones are
                            // appended, so any Bluetooth device outranks a wired one; if both A2DP
                            // and SCO are present, whichever comes later in the array ends up
                            // first. Example: devices [wired headset, A2DP] give routes [A2DP,
                            // WIRED_HEADSET], and the result is A2DP.
                            routes.add(0, AudioRoute.BLUETOOTH_A2DP);
                        } else if (info.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
                            routes.add(0, AudioRoute.BLUETOOTH_SCO);
                        }
                    }

                // With no matching device the route stays NONE, which lets the speakerphone check
                // below run.
                if (routes.size() > 0) {
                    route = routes.get(0);
                }
                }

            // Speakerphone is the last resort, chosen only when neither SCO nor a listed headset
            // or Bluetooth device was found; otherwise NONE is returned.
            if (route == AudioRoute.NONE && audioManager.isSpeakerphoneOn()) {
                route = AudioRoute.SPEAKER_PHONE;
            }

            return route;
        }
    }

    public static NetworkType2 getNetworkType(final Context context) {
        final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager == null) {
            return NetworkType2.NONE;
        } else {
            final NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

            // A missing active network, or one that is not yet connected, counts as no network,
            // the same as a missing service.
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                return NetworkType2.NONE;
            } else {
                if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    return NetworkType2.WIFI;
                } else if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    // Mobile networks are classified by subtype into 2G, 3G or 4G buckets;
                    // unlisted subtypes, including the unknown subtype, become UNKNOWN.
                    switch (activeNetworkInfo.getSubtype()) {
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_GSM:
                            return NetworkType2.II_G;
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                            return NetworkType2.III_G;
                        case TelephonyManager.NETWORK_TYPE_LTE:
                        case TelephonyManager.NETWORK_TYPE_IWLAN:
                        case 19: // TelephonyManager.NETWORK_TYPE_LTE_CA:
                            return NetworkType2.IV_G;
                        case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                        default:
                            return NetworkType2.UNKNOWN;
                    }
                } else {
                    // Any connected type other than Wi-Fi or mobile, such as Ethernet, reports
                    // UNKNOWN.
                    return NetworkType2.UNKNOWN;
                }
            }
        }
    }
}
