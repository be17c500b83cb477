/*
 * Applies a JSON server response to SDK-wide state. Sections tied to a request type (token,
 * service events, targeting, refresh) run only when the request implements that type. The shared
 * keys (index reset, app data, for-kids flag, user data, placements, session store, segments) are
 * then checked in a fixed order for every request. Those shared sections are wrapped in
 * runCatching, so an exception in one is swallowed and later sections still run. A single response
 * can call SdkRefresher.refresh() twice, once from the refresh key and once from a for-kids
 * change.
 */
package com.appodeal.ads.networking.processors

import com.appodeal.ads.AdsConfig
import com.appodeal.ads.AppodealSettings
import com.appodeal.ads.SdkRefresher
import com.appodeal.ads.UserDataStore
import com.appodeal.ads.context.ContextProvider
import com.appodeal.ads.ext.logInternal
import com.appodeal.ads.network.IndexProvider
import com.appodeal.ads.network.NetworkResponse
import com.appodeal.ads.networking.JsonRequest
import com.appodeal.ads.networking.NetworkRequest2
import com.appodeal.ads.networking.RefreshRequest
import com.appodeal.ads.networking.ServiceEventsRequest
import com.appodeal.ads.networking.TargetingRequest
import com.appodeal.ads.networking.TokenRequest
import com.appodeal.ads.segments.InAppStats
import com.appodeal.ads.segments.Placement2
import com.appodeal.ads.segments.PlacementStore
import com.appodeal.ads.segments.SegmentsUpdater
import com.appodeal.ads.services.ua.ServicesEventManager
import com.appodeal.ads.targeting.TargetingParamsManager
import com.appodeal.ads.utils.session.SessionTracker
import org.json.JSONObject

class ResponseProcessor(
    val indexProvider: IndexProvider,
    val contextProvider: ContextProvider,
    val servicesEventManager: ServicesEventManager,
    val targetingParamsManager: TargetingParamsManager
) : ResponseHandler {

    /**
     * Nothing happens when response.json is null. A JsonRequest gets the raw JSON before any store
     * is updated.
     */
    override fun handleResponse(request: NetworkRequest2, response: NetworkResponse.JsonResult) {
        response.json?.let { json ->
            (request as? JsonRequest)?.onJson(json)
            if (request is TokenRequest) {
                json.optJSONObject("token")?.let {
                    AppodealSettings.token = it
                    AppodealSettings.storage.saveToken(it.toString())
                }
            }
            if (request is ServiceEventsRequest) {
                json.optJSONArray("service_events")?.let {
                    servicesEventManager.eventStore.save(it)
                }
            }
            if (request is TargetingRequest) {
                json.optJSONObject("targeting_params")?.let {
                    targetingParamsManager.store.save(it)
                }
            }
            if (request is RefreshRequest) {
                // A refresh fires only when optBoolean reads the value as true. A missing key or
                // false does nothing.
                if (json.has("refresh") && json.optBoolean("refresh", false)) {
                    SdkRefresher.refresh()
                }
            }
            if (json.has("clear_last_index") && json.optBoolean("clear_last_index", false)) {
                runCatching {
                    indexProvider.removeIndex()
                }
            }
            if (json.has("app_data")) {
                runCatching {
                    val appDataJson: JSONObject? = json.optJSONObject("app_data")
                    // optInt gives 0 for a missing key, so a missing, zero or negative size leaves
                    // AdsConfig.adBoxSize unchanged. For example, 5 replaces it.
                    val adBoxSize = appDataJson?.optInt("ad_box_size")
                    if (adBoxSize != null && adBoxSize > 0) {
                        AdsConfig.adBoxSize = adBoxSize
                    }
                }
            }
            if (json.has("for_kids")) {
                runCatching {
                    val forKids = json.optBoolean("for_kids", false)
                    // isForKids() is read before and after the assignment, so the refresh decision
                    // uses the value it reports rather than the raw JSON flag.
                    val wasForKids = AdsConfig.isForKids()
                    AdsConfig.forKids = forKids
                    // Refresh only when the effective for-kids state has changed
                    if (wasForKids != AdsConfig.isForKids()) {
                        SdkRefresher.refresh()
                    }
                }
            }
            if (json.has("user_data")) runCatching {
                val ud = json.optJSONObject("user_data")

                UserDataStore.update(ud)

                // The singleton is created on demand so that in-app values from the response
                // always have somewhere to go.
                if (InAppStats.instance == null) {
                    InAppStats.instance = InAppStats()
                }
                InAppStats.instance?.run {
                    ud?.takeIf { it.has("inapp_amount") }?.let {
                        // For example, 12.5 sets inAppAmount to 12.5f and hasInAppPurchases to
                        // true, while 0 or a negative amount sets it to false. A missing key
                        // changes neither.
                        val amount = it.optDouble("inapp_amount", 0.0)
                        inAppAmount = amount.toFloat()
                        hasInAppPurchases = inAppAmount > 0f
                    }
                }
            }
            if (json.has("placements")) runCatching {
                val placementsJson = json.optJSONArray("placements")
                PlacementStore.placements.run {
                    placementsJson?.let {
                        for (i in 0 until it.length()) {
                            // getJSONObject throws on a non-object element, which stops the loop
                            // there. Earlier entries stay merged and notifyChanged is skipped.
                            Placement2.fromJson(it.getJSONObject(i))?.apply {
                                // Each parsed placement replaces the one with the same name but
                                // keeps its lastShown, or 0 for a new name. Names missing from the
                                // array stay in the map.
                                lastShown = PlacementStore.placementsByKey[name]?.lastShown ?: 0L
                                PlacementStore.placementsByKey[name] = this
                            }
                        }
                    }
                }
                // Listeners are told once, after all placements are merged.
                PlacementStore.notifyChanged()
            }
            if (json.has("session_drop_store") && json.optBoolean("session_drop_store", false)) {
                runCatching {
                    SessionTracker.instance.sessionStore.clear()
                    logInternal("SessionTracker", "Sessions cleared")
                }
            }
            // active_segment takes precedence, and the segments array is used only when it is
            // absent. Both paths pass the application context.
            if (json.has("active_segment")) runCatching {
                SegmentsUpdater.update(contextProvider.context.applicationContext, json.optJSONObject("active_segment"))
            } else if (json.has("segments")) runCatching {
                SegmentsUpdater.update(contextProvider.context.applicationContext, json.optJSONArray("segments"))
            }
        }
    }
}
