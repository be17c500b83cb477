package injection

import ads.AdPresenter
import app.ads.api.AdsFeatureApi
import permission.PermissionChecker

/**
 * The ads feature's component as the app holds it: the feature's API, the injector of its screens
 * the lists' ads presenter and Appodeal's interstitial source.
 */
internal interface FenveliaComponentBase : AdsFeatureInjector, AdsFeatureApi {
    val adPresenter: AdPresenter
    val permissionChecker: PermissionChecker
}
