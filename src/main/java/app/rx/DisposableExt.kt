package app.rx

import disposables.CompositeDisposable
import disposables.DisposableHandle

/**
 * Returns whatever CompositeDisposable.add returns for this handle.
 */
fun DisposableHandle.addTo(cd: CompositeDisposable): Boolean {
    return cd.add(this)
}
