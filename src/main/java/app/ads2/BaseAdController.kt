package app.ads2

import android.app.Activity
import app.banner2.BannerHolder
import ads.AdListener as AdListener2
import adlifecycle.AdLifecycle

/**
 * Tracks whether an ad was shown; subclasses override onShowAd and may redirect the shown flag
 * through getShown and setShown.
 */
abstract class BaseAdController : AdLifecycle {

    // Запоминает, что реклама уже показана.
    private var shown: Boolean = false

    // Вызывает базовую реализацию onStart для подклассов.
    override fun onStart(activity: Activity) {
        super.onStart(activity)
    }

    // Вызывает базовую реализацию onStop для подклассов.
    override fun onStop(activity: Activity) {
        super.onStop(activity)
    }

    // Показывает рекламу, если она ещё не была показана.
    override fun showAd(
        activity: Activity,
        listener: AdListener2<BannerHolder>
    ) {
        // The listener is never used here, and nothing in this class sets shown, so repeated calls
        // keep showing until a subclass calls setShown(true).
        if (!getShown()) {
            onShowAd(activity)
        }
    }

    // Делегирует проверку доступности рекламы базовой реализации.
    override fun isAdAvailable(): Boolean = super.isAdAvailable()

    // Задаёт логику показа объявления в подклассах.
    protected open fun onShowAd(activity: Activity) = Unit

    // Возвращает информацию о том, была ли реклама уже показана.
    protected open fun getShown(): Boolean = shown

    // Записывает факт показа рекламы.
    protected open fun setShown(value: Boolean) {
        // Only subclasses can change this flag; nothing in this class resets it to false.
        shown = value
    }
}
