// Stands in for the VK push SDK's host search result (not served): the connector and discovery of a push host.
package hostsearch

import java.io.Closeable

class HostSearchResult(val hostConnector: Any, val hostDiscover: Any, val closable: Closeable?)
