// Stand-in for the VK push SDK's ads provider type (com.vk.push.common.ads, the SDK isn't served): the push client's
// configurations name it; the tree calls no member of it.
package com.vk.push.common.ads

interface PushAdsProvider
