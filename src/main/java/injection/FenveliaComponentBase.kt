package injection

import ads.AdPresenter
import app.ads.api.AdsFeatureApi

/**
 * The ads feature's component as the app holds it: the feature's API, the injector of its screens
 * and the lists' ads presenter.
 */
internal interface FenveliaComponentBase : AdsFeatureInjector, AdsFeatureApi {
    val adPresenter: AdPresenter
}
