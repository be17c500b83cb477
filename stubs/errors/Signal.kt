// Stands in for what a cancellation handler of the RuStore in-app update SDK (ru.rustore.sdk:appupdate, not served), whose service connections app/update3 copies returns: nothing to report.
package errors

class Signal
