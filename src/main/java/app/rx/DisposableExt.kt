/*
 * Registers a disposable in a composite and returns the result of add.
 */
package app.rx

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable as DisposableHandle

fun DisposableHandle.addTo(cd: CompositeDisposable): Boolean {
    return cd.add(this)
}
