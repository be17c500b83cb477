/*
 * Presenter contract to attach, detach a view and start purchases.
 */
package app.subscription2

import app.billing.ProductIdType

interface SubscriptionPresenter {
    fun detachView()
    fun attachView(view: SubscriptionView)
    fun purchase(productIdType: ProductIdType)
}
