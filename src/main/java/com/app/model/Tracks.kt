/*
 * Data holder for ITracks whose genre id defaults to -1 when omitted.
 */
package com.app.model

import paging.PageList

import com.app.Track

data class Tracks(
    override val tracks: List<Track>,
    override val pageList: PageList?,
    val genreId : Long = -1
) :ITracks
