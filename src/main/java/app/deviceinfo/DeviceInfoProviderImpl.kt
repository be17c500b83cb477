package app.deviceinfo

/** The device's details, read from the platform. */
class DeviceInfoProviderImpl : DeviceInfoProvider
