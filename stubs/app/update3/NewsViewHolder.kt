// Stands in for the holder of the result callback (AIDL) of the RuStore in-app update SDK (ru.rustore.sdk:appupdate, not served), whose service connections app/update3 copies, under the name app/update3 gives it.
package app.update3

class NewsViewHolder {
    interface Callback {
        fun onSuccess()

        fun onError(code: Int, errorMessage: String)
    }
}
