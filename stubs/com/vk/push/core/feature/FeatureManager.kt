// Stands in for the VK push SDK's FeatureManager (not served): which of the SDK's features are on.
package com.vk.push.core.feature

class FeatureManager
