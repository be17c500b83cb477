// Stand-in for Appodeal's reasons an ad could not be shown.
package com.appodeal.ads

sealed class ShowError {
    sealed class NetworkShowError : ShowError() {
        /** The network reported the failure through its callback. */
        data class ErrorOnCallback(val message: String?, val code: Int?) : NetworkShowError()

        /** The ad was not ready when it was to be shown. */
        object ErrorDuringShow : NetworkShowError()
    }
}
