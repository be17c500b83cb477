/*
 * Extension helpers that get the App instance from an Activity, Context or Fragment, read colors
 * and strings through resources, send place dialogs to the billing manager, and refresh one ad row
 * in a RecyclerView. Both showPlaceDialog overloads take the same path through
 * app.appComponent.billingManager and pass their own lifecycle.
 */
@file:JvmName("AppContextKt")
@file:JvmMultifileClass

package app.extensions

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsScreen
import com.app.App

val Activity.app get() = this.application as App

val Context.app: App
    /**
     * Java callers see this getter as appOf.
     */
    @JvmName("appOf")
    get() = applicationContext as App

/**
 * requireContext throws if the fragment is not attached, so this is only usable while attached.
 */
val Fragment.app: App
    get() = requireContext().app

/**
 * A null theme is passed straight to ResourcesCompat.
 */
fun Context.getColor(@ColorRes colorResId: Int, theme: Resources.Theme? = null) =
        ResourcesCompat.getColor(resources, colorResId, theme)

fun Resources.getColor(@ColorRes colorResId: Int, theme: Resources.Theme?) =
    ResourcesCompat.getColor(this, colorResId, theme)

fun Context.getString2(stringId: Int): String = this.resources.getString(stringId)


fun Fragment.showPlaceDialog(place: AnalyticsScreen, placeClarification: (() -> String)? = null) {
    app.appComponent.billingManager.showPlaceDialog(lifecycle, place, placeClarification)
}

fun FragmentActivity.showPlaceDialog(place: AnalyticsScreen, placeClarification: (() -> String)? = null) {
    app.appComponent.billingManager.showPlaceDialog(lifecycle, place, placeClarification)
}

/**
 * Ищет среди видимых позиций списка элемент с типом adType и помечает его измененным.
 * При ошибке получения типа элемента поиск прекращается.
 */
fun RecyclerView.notifyAdItemChanged(adType: Int) {
    adapter?.run {
        if (childCount > 0) {
            // The adapter position of the first child view is the starting point. If it is
            // NO_POSITION, nothing is notified.
            getChildAdapterPosition(getChildAt(0)).also { firstVisiblePosition ->
                if (firstVisiblePosition != RecyclerView.NO_POSITION) {
                    // This assumes the attached children hold consecutive positions. For example,
                    // a first position of 10 with 4 children checks 10 to 13.
                    for (position in firstVisiblePosition until childCount + firstVisiblePosition) {
                        // getItemViewType may throw, for example past the item count. The inline
                        // onSuccess and onFailure let the return leave the whole function, so a
                        // failure stops the search.
                        runCatching { getItemViewType(position) }
                            .onSuccess { viewType ->
                                if (viewType == adType) {
                                    notifyItemChanged(position)
                                    // Only the first matching row is refreshed.
                                    return
                                }
                            }
                            .onFailure { return }
                    }
                }
            }
        }
    }
}
