/*
 * Turns each analytics event into a flat map of parameter names to values, dispatching first on
 * the event family and then on the concrete event. Ad types are written through toAdTypeName, and
 * outcome flags become the strings TRUE or FALSE. Ad-unit and ad-impression events share a common
 * block of keys, to which per-event extras are appended. Values may be null, since the map is
 * typed Any?.
 */
package com.appodeal.ads.analytics.impl

import com.appodeal.ads.analytics.models.AdImpressionEvent
import com.appodeal.ads.analytics.models.AdUnitsEvent
import com.appodeal.ads.analytics.models.AppEvent
import com.appodeal.ads.analytics.models.Event
import com.appodeal.ads.analytics.models.MediationEvent
import com.appodeal.ads.analytics.models.PublicApiEvent
import com.appodeal.ads.analytics.models.PublicApiEvent.SdkApiCache
import com.appodeal.ads.analytics.models.PublicApiEvent.SdkApiCanShow
import com.appodeal.ads.analytics.models.PublicApiEvent.SdkApiHide
import com.appodeal.ads.analytics.models.PublicApiEvent.SdkApiInitialized
import com.appodeal.ads.analytics.models.PublicApiEvent.SdkApiIsLoaded
import com.appodeal.ads.analytics.models.PublicApiEvent.SdkApiShow
import com.appodeal.ads.analytics.models.SdkInternalEvent
import com.appodeal.ads.analytics.models.SdkInternalEvent.SdkIldReceived
import com.appodeal.ads.analytics.models.SdkInternalEvent.SdkInitializationFinished
import com.appodeal.ads.analytics.models.SdkInternalEvent.SdkInternalCmp
import com.appodeal.ads.analytics.models.SdkInternalEvent.SdkInternalConfig
import com.appodeal.ads.analytics.models.SdkInternalEvent.SdkInternalGet
import com.appodeal.ads.analytics.models.SdkInternalEvent.SdkInternalInit
import com.appodeal.ads.analytics.models.SdkInternalEvent.SdkInternalPostBid
import com.appodeal.ads.analytics.models.SdkInternalEvent.SdkRender
import com.appodeal.ads.analytics.models.WaterfallResult

import org.json.JSONObject

/**
 * Converts analytics events into their key-value parameters.
 */
internal object EventParamsMapper {

    /**
     * Most keys are string literals. For some result, revenue, precision and currency fields, the
     * key is the Kotlin property name taken through a property reference, so renaming those
     * properties changes the emitted key. For SdkIldReceived, the start timestamp is emitted under
     * timestamp. A null impressionLevelData yields 0.0 for ecpm and revenue, empty strings for
     * currency and demand_source, false for is_final_ild and an empty JSONObject for extra.
     */
    fun Event.toParams(): Map<String, Any?> {
        // Each nested when is used as a value and has no else branch, so the compiler requires a
        // branch for every subtype; a new event type will not build until it is mapped here.
        // AppEvent maps to an empty map.
        return when (this) {
            is PublicApiEvent -> when (this) {
                // SdkApiInitialized is matched by equality rather than with is, and carries no
                // parameters. The other public-API events all emit ad_type. CanShow and Show add
                // result as their result's code, while IsLoaded turns its flag into TRUE or FALSE.
                SdkApiInitialized -> emptyMap()

                is SdkApiCache -> mapOf(
                    "ad_type" to adType.toAdTypeName(),
                )

                is SdkApiCanShow -> mapOf(
                    "ad_type" to adType.toAdTypeName(),
                    SdkApiCanShow::result.name to result.code
                )

                is SdkApiHide -> mapOf(
                    "ad_type" to adType.toAdTypeName(),
                )

                is SdkApiShow -> mapOf(
                    "ad_type" to adType.toAdTypeName(),
                    SdkApiShow::result.name to result.code
                )

                is SdkApiIsLoaded -> mapOf(
                    "ad_type" to adType.toAdTypeName(),
                    "result" to if (isLoaded) "TRUE" else "FALSE"
                )
            }

            is SdkInternalEvent -> when (this) {
                is SdkInternalCmp -> mapOf(
                    "timestamp_start" to timestampStartMs,
                    "timestamp_finish" to timestampFinishMs
                )

                is SdkInternalConfig -> mapOf(
                    "timestamp_start" to timestampStartMs,
                    "timestamp_finish" to timestampFinishMs,
                    "result" to if (isRequestSuccessful) "TRUE" else "FALSE",
                )

                is SdkInternalInit -> mapOf(
                    "timestamp_start" to timestampStartMs,
                    "timestamp_finish" to timestampFinishMs,
                    "result" to if (isRequestSuccessful) "TRUE" else "FALSE",
                )

                is SdkInternalGet -> mapOf(
                    "ad_type" to adType.toAdTypeName(),
                    "timestamp_start" to timestampStartMs,
                    "timestamp_finish" to timestampFinishMs,
                    "result" to if (isRequestSuccessful) "TRUE" else "FALSE",
                )

                is SdkInternalPostBid -> mapOf(
                    "ad_type" to adType.toAdTypeName(),
                    "timestamp_start" to timestampStartMs,
                    "timestamp_finish" to timestampFinishMs,
                    "result" to if (isRequestSuccessful) "TRUE" else "FALSE",
                )

                is SdkRender -> mapOf(
                    "ad_type" to adType.toAdTypeName(),
                    "timestamp_start" to timestampStartMs,
                    SdkRender::result.name to result.code,
                )

                is SdkInitializationFinished -> mapOf(
                    "timestamp_start" to timestampStartMs,
                    "timestamp_finish" to timestampFinishMs,
                )

                is SdkIldReceived -> mapOf(
                    "ad_type" to adType.toAdTypeName(),
                    "timestamp" to timestampStartMs,
                    "ecpm" to (impressionLevelData?.ecpm ?: 0.0),
                    "revenue" to (impressionLevelData?.revenue ?: 0.0),
                    "currency" to (impressionLevelData?.currency ?: ""),
                    "demand_source" to (impressionLevelData?.demandSource ?: ""),
                    "is_final_ild" to (impressionLevelData?.isFinalIld ?: false),
                    "extra" to (impressionLevelData?.extraData ?: JSONObject())
                )
            }

            is AppEvent -> emptyMap()

            is AdUnitsEvent -> {
                // This local value shadows the event's adUnitParams property, so below this line
                // the name refers to the built map. It holds six shared keys: waterfall type code,
                // ad type name, impression id, ad unit name, ecpm and network.
                val adUnitParams = adUnitParams.let {
                    mapOf(
                        "waterfall_type" to it.waterfallType.code,
                        "ad_type" to it.adType.toAdTypeName(),
                        "impid" to it.impressionId,
                        "adunit_name" to it.adUnitName,
                        "ecpm" to it.ecpm,
                        "network" to it.adNetwork,
                    )
                }

                // Map plus lets the right map win on a clashing key, and no per-event key here
                // repeats a shared one. An AdUnitFinish yields the six shared keys plus result.
                // AdUnitRevenue adds revenue, precision, currency and demand_source, where
                // precision is null when the event has none.
                adUnitParams + when (this) {
                    is AdUnitsEvent.AdUnitStart -> emptyMap()

                    is AdUnitsEvent.AdUnitExpired -> emptyMap()

                    is AdUnitsEvent.AdUnitRevenue -> mapOf(
                        AdUnitsEvent.AdUnitRevenue::revenue.name to revenue,
                        AdUnitsEvent.AdUnitRevenue::precision.name to precision?.code,
                        AdUnitsEvent.AdUnitRevenue::currency.name to currency,
                        "demand_source" to demandSource,
                    )

                    is AdUnitsEvent.AdUnitFinish -> mapOf(
                        AdUnitsEvent.AdUnitFinish::result.name to result.code
                    )
                }
            }

            is AdImpressionEvent -> {
                // As with ad units, this local map shadows the event's adImpressionParams
                // property. Its seven shared keys include placement_id and demand_source, which
                // ad-unit events lack.
                val adImpressionParams = adImpressionParams.let {
                    mapOf(
                        "ad_type" to it.adType.toAdTypeName(),
                        "impid" to it.impressionId,
                        "placement_id" to it.placementId,
                        "network" to it.adNetwork,
                        "adunit_name" to it.adUnitName,
                        "demand_source" to it.demandSource,
                        "ecpm" to it.ecpm
                    )
                }

                // Only AdShowFailed adds keys, network_error and appodeal_sdk_error. The other
                // impression events emit just the shared seven.
                adImpressionParams + when (this) {
                    is AdImpressionEvent.AdClicked -> emptyMap()
                    is AdImpressionEvent.AdClosed -> emptyMap()
                    is AdImpressionEvent.AdRewarded -> emptyMap()
                    is AdImpressionEvent.AdShown -> emptyMap()
                    is AdImpressionEvent.AdViewRender -> emptyMap()

                    is AdImpressionEvent.AdShowFailed -> mapOf(
                        "network_error" to networkError,
                        "appodeal_sdk_error" to appodealSdkError,
                    )
                }
            }

            is MediationEvent -> when (this) {
                is MediationEvent.WaterfallStart -> mapOf(
                    "ad_type" to adType.toAdTypeName(),
                    "impid" to impressionId,
                    "main_id" to mainId,
                )

                is MediationEvent.WaterfallFinish -> mapOf(
                    "ad_type" to adType.toAdTypeName(),
                    "impid" to impressionId,
                    "main_id" to mainId,
                ) + when (result) {
                    is WaterfallResult.Loaded -> mapOf(
                        "result" to "TRUE",
                        "ecpm" to result.ecpm,
                    )

                    // NoFill is matched by equality and reports result FALSE with no ecpm key. A
                    // loaded finish therefore has five keys (ad_type, impid, main_id, result,
                    // ecpm), and a no-fill finish has four.
                    WaterfallResult.NoFill -> mapOf(
                        "result" to "FALSE",
                    )
                }

                is MediationEvent.WaterfallCancel -> mapOf(
                    "ad_type" to adType.toAdTypeName(),
                    "impid" to impressionId,
                    "main_id" to mainId,
                ) + when (result) {
                    is WaterfallResult.Loaded -> mapOf(
                        "result" to "TRUE",
                        "ecpm" to result.ecpm,
                    )

                    // WaterfallCancel builds the same keys as WaterfallFinish, so a cancelled
                    // waterfall whose result is Loaded still reports TRUE with its ecpm.
                    WaterfallResult.NoFill -> mapOf(
                        "result" to "FALSE",
                    )
                }

                is MediationEvent.WaterfallRoundStart -> mapOf(
                    "waterfall_type" to waterfallType.code,
                    "ad_type" to adType.toAdTypeName(),
                    "impid" to impressionId,
                    "main_id" to mainId,
                )

                is MediationEvent.WaterfallRoundFinish -> mapOf(
                    "waterfall_type" to waterfallType.code,
                    "ad_type" to adType.toAdTypeName(),
                    "impid" to impressionId,
                    "main_id" to mainId,
                ) + when (result) {
                    is WaterfallResult.Loaded -> mapOf(
                        "result" to "TRUE",
                        "ecpm" to result.ecpm,
                    )

                    // Round events put waterfall_type before the shared keys. A round finish with
                    // NoFill thus has five keys: waterfall_type, ad_type, impid, main_id and
                    // result.
                    WaterfallResult.NoFill -> mapOf(
                        "result" to "FALSE",
                    )
                }
            }
        }
    }
}
