// Stand-in for Unity Ads' UniversalRequestDataSource (unity-ads isn't served): only what the
// service-locator providers of com.unity3d.services.core.di call; it does nothing and fills no ad.
package com.unity3d.ads.core.data.datasource

import androidx.datastore.core.DataStore
import com.unity3d.ads.datastore.UniversalRequestStoreOuterClass

class UniversalRequestDataSource(dataStore: DataStore<UniversalRequestStoreOuterClass.UniversalRequestStore>)
