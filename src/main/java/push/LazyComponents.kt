/*
 * Holds two push configs, each created on its first access.
 */
package push

import app.push.config.PrimaryPushConfig
import app.push.config.SecondaryPushConfig

internal object LazyComponents {
    val primaryComponent = lazy { SecondaryPushConfig() }
    val secondaryComponent = lazy { PrimaryPushConfig() }
}
