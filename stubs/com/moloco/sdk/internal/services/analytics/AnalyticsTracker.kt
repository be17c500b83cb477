// Stand-in for the Moloco SDK's AnalyticsTracker (not served; its core isn't in the tree): only what
// com.moloco.sdk.service_locator.ServiceLocator calls.
package com.moloco.sdk.internal.services.analytics

interface AnalyticsTracker
