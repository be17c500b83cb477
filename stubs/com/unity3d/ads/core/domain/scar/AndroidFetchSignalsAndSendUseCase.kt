// Stand-in for Unity Ads' AndroidFetchSignalsAndSendUseCase (unity-ads isn't served): only what the
// service-locator providers of com.unity3d.services.core.di call; it does nothing and fills no ad.
package com.unity3d.ads.core.domain.scar

import com.unity3d.ads.core.data.manager.ScarManager
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import kotlinx.coroutines.CoroutineScope

class AndroidFetchSignalsAndSendUseCase(
    coroutineScope: CoroutineScope,
    sessionRepository: SessionRepository,
    scarManager: ScarManager,
    handleGetTokenRequest: HandleGetTokenRequest,
    sendDiagnosticEvent: SendDiagnosticEvent,
) : FetchSignalsAndSendUseCase
