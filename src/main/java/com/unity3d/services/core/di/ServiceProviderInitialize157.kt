/*
 * Creates a BackgroundWorker on each call, handing it the Android Context registered in the
 * ServicesRegistry under an empty name.
 */
package com.unity3d.services.core.di

import android.content.Context
import com.unity3d.ads.core.domain.work.BackgroundWorker

internal class ServiceProviderInitialize157(
    private val registry: ServicesRegistry
): Function0<BackgroundWorker> {

    override fun invoke(): BackgroundWorker = BackgroundWorker(
        registry.resolveService(ServiceKey("", Context::class)) as Context
    )
}
