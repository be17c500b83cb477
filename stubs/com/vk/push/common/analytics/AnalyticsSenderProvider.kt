// Stands in for the VK push SDK's AnalyticsSenderProvider (not served): a push client that has an analytics sender.
package com.vk.push.common.analytics

interface AnalyticsSenderProvider
