// Stands in for the VK push SDK's PushTokenComponent (not served): a push client that holds a push token.
package com.vk.push.common.component

interface PushTokenComponent
