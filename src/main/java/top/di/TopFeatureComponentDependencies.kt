package top.di

import app.logging3.AppLogger
import core.TrackMapper
import retrofit2.Retrofit

/**
 * Objects the host app must provide to build the top feature's component.
 */
interface TopFeatureComponentDependencies {
    val retrofit: Retrofit
    val solnotoLogger: AppLogger
    val trackMapper: TrackMapper
}
