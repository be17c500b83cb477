// Stands in for the VK push SDK's OnNewPushTokenListenerStoreProvider (not served): a push client that tells of new tokens.
package com.vk.push.common.token

interface OnNewPushTokenListenerStoreProvider
