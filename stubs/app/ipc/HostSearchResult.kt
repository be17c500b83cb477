// Stands in for the push client SDK's host search result (app.ipc, not served): the IPC clients of the push host found.
package app.ipc

import app.push.info.AppInfoProvider
import app.remote.SuspendFetcher

class HostSearchResult(val authIPCClient: AppInfoProvider, val pushIPCClient: SuspendFetcher)
