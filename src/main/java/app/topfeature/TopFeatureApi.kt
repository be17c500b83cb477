package app.topfeature

/** What the top feature's component gives the app: the feature itself. */
interface TopFeatureApi {
    val topFeature: TopFeature
}
