/*
 * Wires the header bidding token builder: the returned AndroidBuildHeaderBiddingToken receives
 * eleven collaborators, each fetched from the registry by class under the same key name. They
 * cover byte-string ids, client info, shared-data timestamps, a limited session token,
 * initialization data, the device, session, campaign and TCF repositories, test data info and the
 * offerwall manager. Besides the registry reference the factory keeps no state, so every invoke
 * repeats all eleven lookups.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.manager.OfferwallManager
import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.data.repository.TcfRepository
import com.unity3d.ads.core.domain.AndroidBuildHeaderBiddingToken
import com.unity3d.ads.core.domain.AndroidTestDataInfo
import com.unity3d.ads.core.domain.BuildHeaderBiddingToken
import com.unity3d.ads.core.domain.GetByteStringId
import com.unity3d.ads.core.domain.GetClientInfo
import com.unity3d.ads.core.domain.GetInitializationData
import com.unity3d.ads.core.domain.GetLimitedSessionToken
import com.unity3d.ads.core.domain.GetSharedDataTimestamps

import kotlin.jvm.functions.Function0

/**
 * Takes only the registry. No collaborator is captured at construction; all of them are looked up
 * inside invoke.
 */
internal class ServiceProviderInitialize1Lambda93(
    private val registry: ServicesRegistry
) : Function0<BuildHeaderBiddingToken> {
    /**
     * Kotlin evaluates named arguments in the order written, so the lookups run from
     * GetByteStringId down to OfferwallManager. If any one throws, the later ones are not
     * attempted and no builder is returned.
     */
    override fun invoke(): BuildHeaderBiddingToken = AndroidBuildHeaderBiddingToken(
        getByteStringId = registry.resolveService(
            serviceKey = ServiceKey(
                name = "",
                clazz = GetByteStringId::class
            )
        ),
        getClientInfo = registry.resolveService(
            serviceKey = ServiceKey(
                name = "",
                clazz = GetClientInfo::class
            )
        ),
        getSharedDataTimestamps = registry.resolveService(
            serviceKey = ServiceKey(
                name = "",
                clazz = GetSharedDataTimestamps::class
            )
        ),
        getLimitedSessionToken = registry.resolveService(
            serviceKey = ServiceKey(
                name = "",
                clazz = GetLimitedSessionToken::class
            )
        ),
        getInitializationData = registry.resolveService(
            serviceKey = ServiceKey(
                name = "",
                clazz = GetInitializationData::class
            )
        ),
        deviceInfoRepository = registry.resolveService(
            serviceKey = ServiceKey(
                name = "",
                clazz = DeviceInfoRepository::class
            )
        ),
        sessionRepository = registry.resolveService(
            serviceKey = ServiceKey(
                name = "",
                clazz = SessionRepository::class
            )
        ),
        campaignRepository = registry.resolveService(
            serviceKey = ServiceKey(
                name = "",
                clazz = CampaignRepository::class
            )
        ),
        tcfRepository = registry.resolveService(
            serviceKey = ServiceKey(
                name = "",
                clazz = TcfRepository::class
            )
        ),
        testDataInfo = registry.resolveService(
            serviceKey = ServiceKey(
                name = "",
                clazz = AndroidTestDataInfo::class
            )
        ),
        offerwallManager = registry.resolveService(
            serviceKey = ServiceKey(
                name = "",
                clazz = OfferwallManager::class
            )
        )
    )
}
