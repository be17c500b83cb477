// Stand-in for the Moloco SDK's EventServiceImpl (not served; its core isn't in the tree): only what
// com.moloco.sdk.service_locator.ServiceLocator calls.
package com.moloco.sdk.internal.services.events

import com.moloco.sdk.internal.services.DeviceStore
import com.moloco.sdk.internal.services.NetworkInfo
import com.moloco.sdk.internal.services.ProtoStore
import com.moloco.sdk.internal.services.SharedStorage
import com.moloco.sdk.internal.services.Storage
import com.moloco.sdk.internal.services.proto.ProtoCodec
import com.moloco.sdk.internal.services.usertracker.UserTrackerStore
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.AppStateService
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.EventService

class EventServiceImpl(
    sharedStorage: SharedStorage,
    storage: Storage,
    deviceInfoStore: DeviceStore,
    cachedClientInfoStore: ProtoStore,
    userTrackerStore: UserTrackerStore,
    networkInfo: NetworkInfo,
    protoMapper: ProtoCodec,
    sdkInfo: AppStateService,
    sdkVersion: String,
) : EventService
