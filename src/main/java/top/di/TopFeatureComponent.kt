package top.di

import app.topfeature.TopFeature

/**
 * The top feature's component over the dependencies the app hands it.
 */
internal class TopFeatureComponent(
    private val dependencies: TopFeatureComponentDependencies
) : TopFeature
