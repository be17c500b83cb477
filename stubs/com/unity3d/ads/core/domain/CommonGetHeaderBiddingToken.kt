// Stand-in for Unity Ads' CommonGetHeaderBiddingToken (unity-ads isn't served): only what the
// service-locator providers of com.unity3d.services.core.di call; it does nothing and fills no ad.
package com.unity3d.ads.core.domain

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.scar.FetchSignalsAndSendUseCase

class CommonGetHeaderBiddingToken(
    buildHeaderBiddingToken: BuildHeaderBiddingToken,
    getTokenAndSendSignalsUseCase: FetchSignalsAndSendUseCase,
    sessionRepository: SessionRepository,
) : GetHeaderBiddingToken
