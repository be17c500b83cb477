/*
 * Reacts to Bluetooth A2DP connection-state broadcasts. When a device connects, it checks the
 * autoplay settings, the device's major class, whether music is already active and the call state,
 * and then may start MusicService with a start-from-Bluetooth action and the device as an extra.
 * Each connect also logs a bluetooth_connected analytics event carrying the device name, its
 * classes and the decision. The context from the latest onReceive is kept in a field for the
 * helper methods.
 */
package com.app.receivers;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.app.App;
import free.solnoto.net.R;
import com.app.data.MusicService;

import mediaservice.ServiceIntents;

import logging.AppLog;

import params.DownloadParams;

import helpers.SettingsHelper;

public class BluetoothConnectedReceiver extends BroadcastReceiver {

    private static final String TAG = BluetoothConnectedReceiver.class.getName();
    /**
     * Replaced by each onReceive, so the helpers see the context of the broadcast being handled.
     */
    private Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        String action = intent.getAction();
        Bundle extras = intent.getExtras();
        // Without extras, neither the state nor the device can be read.
        if (extras == null) {
            return;
        }
        switch (action) {
            case BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED:
                try {
                    // A missing state reads as -1, which never matches STATE_CONNECTED. A null
                    // device or Bluetooth class throws NullPointerException, which is logged here
                    // instead of escaping onReceive.
                    handleA2dpStateChanged(extras.getInt(BluetoothA2dp.EXTRA_STATE, -1), (BluetoothDevice) extras.get(BluetoothDevice.EXTRA_DEVICE));
                } catch (NullPointerException e) {
                    AppLog.error(TAG, e);
                }
                break;
        }
    }

    private void handleA2dpStateChanged(int state, BluetoothDevice device) throws NullPointerException {

        if (state == BluetoothA2dp.STATE_CONNECTED) {

            boolean shouldStartPlay = tryStartPlayback(device, context);
            if (shouldStartPlay) {
                startPlayingFromBluetooth(device);
                AppLog.debug(TAG, "Обнаружено музыкальное устройства, запустим музыку!");
            }
            // Sent for every connect, with the decision attached, whether or not playback was
            // started.
            sendConnectedEvent(device, shouldStartPlay);
        }
        try {
            // Logged for every state change, not only connects. A null device or class is
            // swallowed so that logging cannot abort the handler.
            AppLog.debug(TAG, "Bluetooth A2DP state changed to " + state + " for " + device.getName() + " class " + device.getBluetoothClass().getMajorDeviceClass());
        } catch (NullPointerException ignored) {
        }
    }

    /**
     * Explicit, package-scoped intent to MusicService that carries the device under the
     * bluetooth_device key.
     */
    private Intent createServiceIntent(String action, BluetoothDevice device) {
        Intent intent = new Intent(context, MusicService.class);
        intent.setPackage(context.getPackageName());
        intent.putExtra("bluetooth_device", device);
        intent.setAction(action);
        return intent;
    }

    private void sendConnectedEvent(BluetoothDevice device, boolean isNeedStartPlaying) {
        DownloadParams params = new DownloadParams();
        params.put("bt_device_name", device.getName());
        params.put("bt_device_major_type", String.valueOf(device.getBluetoothClass().getMajorDeviceClass()));
        params.put("bt_device_type", String.valueOf(device.getBluetoothClass().getDeviceClass()));
        params.put("bt_is_need_start_playing", String.valueOf(isNeedStartPlaying));
        App.getInstance().getAnalytics().logEventWithParameters("bluetooth_connected", params);
    }

    private boolean tryStartPlayback(BluetoothDevice bluetoothDevice, Context context) {

        // Example: autoplay and restart-after-Bluetooth are both on, the device's major class is
        // 1024, no music is active and the call state is idle, which gives true. If either setting
        // is off or the device has another class, the result is false without touching the audio
        // or telephony services.
        boolean isRestartAfterBT = SettingsHelper.isRestartAfterBluetooth(context);
        boolean isPlayerPlaying = SettingsHelper.isAutoplayEnabled(context);

        // 1024 is the audio/video major device class
        boolean canStartPlaying = isPlayerPlaying
                && isRestartAfterBT
                && bluetoothDevice.getBluetoothClass().getMajorDeviceClass() == 1024;

        if (canStartPlaying) {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // An unavailable audio service or music that is already playing returns false at once,
            // which also skips the toast.
            if (audioManager == null || audioManager.isMusicActive()) {
                return false;
            }
            // Without a telephony service the call-state check is skipped. Otherwise only an idle
            // phone allows playback.
            if (telephonyManager == null) {
                canStartPlaying = true;
            } else {
                canStartPlaying = telephonyManager.getCallState() == TelephonyManager.CALL_STATE_IDLE;
            }
        }
        if (canStartPlaying && SettingsHelper.shouldShowAutoplayToast(context)) {
            // The toast appears only while shouldShowAutoplayToast allows it, and it is marked as
            // shown before it is displayed.
            SettingsHelper.markAutoplayToastShown(context);
            Toast.makeText(context, R.string.restart_playback_toast, Toast.LENGTH_LONG).show();
        }

        return canStartPlaying;
    }

    private void startPlayingFromBluetooth(BluetoothDevice device) {
        Intent intent = createServiceIntent("com.app.main.START_PLAYING_FROM_BLUETOOTH", device);
        ServiceIntents.startService(context, intent);
    }
}
