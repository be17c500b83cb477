/*
 * Exposes the FAQ feature's PagerAdapterFactory outside the component.
 */
package faq.injection

import pager.PagerAdapterFactory

interface FaqComponentApi {

    fun getFaqNavigator(): PagerAdapterFactory
}
