/*
 * Stores an open-from code under one Bundle key; a missing key reads as 0.
 */
package premium.presentation

import android.os.Bundle

/**
 * Only code 1 counts as home.
 */
fun isOpenFromHome(openFrom: Int) = openFrom == 1

fun Bundle.getOpenFrom() = getInt("extra_open_from")

fun Bundle.setOpenFrom(openFrom: Int) = putInt("extra_open_from", openFrom)
