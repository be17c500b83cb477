/*
 * A billing view declares nothing beyond being a LifecycleOwner with its Lifecycle.
 */
package billing.presenter

import androidx.lifecycle.LifecycleOwner

interface BillingView : LifecycleOwner
