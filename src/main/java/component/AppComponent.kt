package component

import inappupdate.InAppUpdateFeatureApi

/** The in-app update feature's component. */
abstract class AppComponent : InAppUpdateFeatureApi
