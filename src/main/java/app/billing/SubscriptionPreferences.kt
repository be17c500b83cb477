package app.billing

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import app.billing2.ProductSource
import app.billing2.ProductSpecifications
import app.billing2.ProductState
import app.billing2.ProductType

/**
 * The last known product specifications in the app's default preferences, each enum stored as its
 * ordinal (the type and source under the keys AppPreferences reads too). Nothing stored means
 * unpurchased, of any type and source, with no expiry.
 */
object SubscriptionPreferences {
    private const val KEY_TYPE = "subscriptionType"
    private const val KEY_SOURCE = "subscriptionSource"
    private const val KEY_STATE = "subscriptionState"
    private const val KEY_EXPIRATION = "subscriptionExpirationTime"

    @JvmStatic
    fun setProductSpecifications(context: Context, specifications: ProductSpecifications) {
        preferences(context).edit {
            putInt(KEY_TYPE, specifications.productType.ordinal)
            putInt(KEY_STATE, specifications.productState.ordinal)
            putInt(KEY_SOURCE, specifications.productSource.ordinal)
        }
    }

    @JvmStatic
    fun getSubscriptionType(context: Context): Int =
        preferences(context).getInt(KEY_TYPE, ProductType.All.ordinal)

    /** The stored product state's ordinal. */
    @JvmStatic
    fun getVersion(context: Context): Int =
        preferences(context).getInt(KEY_STATE, ProductState.STATE_UNPURCHASED.ordinal)

    @JvmStatic
    fun getSubscriptionSource(context: Context): Int =
        preferences(context).getInt(KEY_SOURCE, ProductSource.PRODUCT_SOURCE_ALL.ordinal)

    /** The stored expiry time in milliseconds, 0 when none. */
    @JvmStatic
    fun getDefaultExpirationTime(context: Context): Long =
        preferences(context).getLong(KEY_EXPIRATION, 0L)

    @JvmStatic
    fun setSubscriptionExpirationTime(context: Context, time: Long) {
        preferences(context).edit { putLong(KEY_EXPIRATION, time) }
    }

    private fun preferences(context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)
}
