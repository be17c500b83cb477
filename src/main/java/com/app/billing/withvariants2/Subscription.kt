package com.app.billing.withvariants2

/** The user's active subscription, by its store SKU. */
class Subscription(val sku: String)
