package testpush

/**
 * The IPC client of the push host's test pushes, held beside the auth and push clients.
 */
interface HostDiscoveryConfig
