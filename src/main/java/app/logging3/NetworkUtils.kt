package app.logging3

import android.content.Context

/**
 * The network helpers of [StringUtils] under the names the HTTP layer calls.
 */
object NetworkUtils {

    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean = StringUtils.isNetworkAvailable(context)

    @JvmStatic
    fun internetType(): String = StringUtils.getInternetType()

    @JvmStatic
    fun operatorName(): String = StringUtils.getOperatorName()
}
