/*
 * Renders a tag as key and value joined by a colon, e.g. "a:b".
 */
package com.moloco.sdk.acm

fun EventTag.format(): String = "$key:$value"
