/*
 * Contract for a flow of native ad lists, with sub-interfaces that add teardown and then a cap
 * setter.
 */
package nativeads

import android.app.Activity
import kotlinx.coroutines.flow.Flow
import app.adview.AdViewProvider as NativeAd

interface NativeRepository {

    fun loadNative(activity: Activity, timeInterval: Long): Flow<List<NativeAd>>

    interface DestroyableNativeRepository : NativeRepository {
        fun destroy()
    }

    interface LimitedNativeRepository : DestroyableNativeRepository {
        fun setLimit(limit: Int)
    }
}
