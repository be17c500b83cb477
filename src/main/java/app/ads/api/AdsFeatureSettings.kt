package app.ads.api

/** The ads feature's settings as the app's graph binds them. */
interface AdsFeatureSettings
