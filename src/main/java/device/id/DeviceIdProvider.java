/*
 * Contract for obtaining a non-null DeviceId that describes the current device.
 */
package device.id;

import androidx.annotation.NonNull;

import account.dto.DeviceId;

public interface DeviceIdProvider {
    @NonNull DeviceId getDeviceId();
}
