// Stands in for the VK push SDK's HostDiscoveryCleanup (not served): ends a push host search.
package hostdiscovery

class HostDiscoveryCleanup(config: HostDiscoveryConfig)
