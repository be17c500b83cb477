// Stand-in for the Moloco SDK's ConfigServiceImpl (not served; its core isn't in the tree): only what
// com.moloco.sdk.service_locator.ServiceLocator calls.
package com.moloco.sdk.internal.services.config

class ConfigServiceImpl : ConfigService
