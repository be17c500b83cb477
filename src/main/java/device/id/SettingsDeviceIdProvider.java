/*
 * Builds a DeviceId from the Android secure setting android_id. The ID with a fixed suffix
 * appended goes through StringEncoder.encode, and the second part is the manufacturer and model
 * joined by a space.
 */
package device.id;

import android.content.ContentResolver;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;

import encoding.StringEncoder;

import account.dto.DeviceId;

public class SettingsDeviceIdProvider implements DeviceIdProvider {
    private ContentResolver resolver;

    public SettingsDeviceIdProvider(ContentResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    @NonNull
    public DeviceId getDeviceId() {
        String androidId = Settings.Secure.getString(this.resolver, "android_id");
        // A null android_id becomes the text null through string concatenation, so a DeviceId is
        // still produced.
        return new DeviceId(StringEncoder.encode(androidId + "<DEVICE_ID_SALT>"), Build.MANUFACTURER + " " + Build.MODEL);
    }
}
