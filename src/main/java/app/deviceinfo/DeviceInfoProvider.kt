package app.deviceinfo

/** The device's details as the app's graph binds them. */
interface DeviceInfoProvider
