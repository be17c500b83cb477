// Stands in for the VK push SDK's AuthHostConnector (not served): connects to the push host found; none is found.
package hostdiscovery

import app.push.info.AuthIpcClient

class AuthHostConnector(config: HostDiscoveryConfig, authIpcClient: AuthIpcClient)
