/*
 * Builds a fresh AdView from the config's settings each time it is invoked.
 */
package ad.tasks

import config.AdConfig2
import views.AdView

internal class AdViewSupplier(
    private val config: AdConfig2
) : () -> AdView {

    override fun invoke(): AdView {
        return AdView(config.settings())
    }
}
