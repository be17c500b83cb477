package com.app.liveset.model

import android.app.Application
import com.app.livesets.model.ActiveLiveSet
import com.app.livesets.model.ActiveLiveSetDeserializer
import com.app.livesets.model.LiveSet
import com.app.livesets.model.PublishedLiveSet
import com.app.livesets.model.PublishedLiveSetDeserializer
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A live set answer is read by its status into an active or a published set, through the app's
 * deserializers on one Gson; a status the app does not know is refused.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiveSetLoadTest {
    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(LiveSet::class.java, LiveSetDeserializer())
        .registerTypeAdapter(ActiveLiveSet::class.java, ActiveLiveSetDeserializer())
        .registerTypeAdapter(PublishedLiveSet::class.java, PublishedLiveSetDeserializer())
        .create()

    @Test
    fun liveSetIsLoadedByItsStatus() {
        val active = gson.fromJson(
            """{"status":0,"liveset":{"id":41,"theme":"Night","image":"http://x/41.png","endTimestamp":1700000000,"tracksCount":12}}""",
            LiveSet::class.java
        ) as ActiveLiveSet
        assertEquals(1, active.type)
        assertEquals(41L, active.timestamp.value)
        assertEquals("Night", active.title)
        assertEquals("http://x/41.png", active.description)

        val published = gson.fromJson(
            """{"status":7,"liveset":{"id":42,"theme":"Morning","image":"http://x/42.png","participants":5}}""",
            LiveSet::class.java
        )
        assertEquals(2, published.type)
        assertEquals("Morning", published.title)
    }

    @Test
    fun unknownStatusIsRefused() {
        val error = runCatching {
            gson.fromJson("""{"status":3,"liveset":{"id":1}}""", LiveSet::class.java)
        }.exceptionOrNull()
        assertTrue(error is JsonParseException)
        assertTrue(error!!.message!!.contains("unknown liveset type status: 3"))
    }
}
