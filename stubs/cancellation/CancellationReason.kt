// Stands in for why a request of the RuStore in-app update SDK (ru.rustore.sdk:appupdate, not served), whose service connections app/update3 copies was cancelled (the handlers ignore it).
package cancellation

class CancellationReason
