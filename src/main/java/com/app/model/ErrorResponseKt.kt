/*
 * Treats only error code 4 as an expired token; a null response gives false.
 */
package com.app.model

fun ErrorResponse?.isExpiredToken(): Boolean = this?.code == 4
