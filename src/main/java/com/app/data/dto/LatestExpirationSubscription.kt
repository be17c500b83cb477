/*
 * Records one subscription's purchase and expiry times in milliseconds, plus its renewal and trial
 * state.
 */
package com.app.data.dto

data class LatestExpirationSubscription(
    val appId: String,
    val autoRenewing:Boolean,
    val expireTimeInMillis: Long,
    val id:String,
    val isTrial:Boolean,
    val purchaseTimeInMillis: Long,
    val purchasedFrom: Int
)
