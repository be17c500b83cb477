// Stand-in for Unity Ads' ServiceKey (unity-ads isn't served): the name and class a service is registered under.
package com.unity3d.services.core.di

import kotlin.reflect.KClass

data class ServiceKey(val name: String = "", val clazz: KClass<*>)
