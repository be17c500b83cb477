/*
 * Exposes a track list together with optional paging state.
 */
package com.app.model

import paging.PageList

import com.app.Track

interface ITracks {

    /**
     * 分页信息，加载多页时用到
     */
    val pageList: PageList?

    /**
     * 声音列表
     */
    val tracks: List<Track>
}
