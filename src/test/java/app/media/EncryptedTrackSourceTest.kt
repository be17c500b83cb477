package app.media

import android.net.Uri
import app.cipher.CipherDataSource
import app.crypto.CipherManager
import app.crypto.CipherProvider
import app.crypto.EncryptingStreamTransformer
import app.playback.AnalyticsSink
import com.app.App
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.FileDataSource
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * Downloaded tracks in the encrypted formats read back through the data sources of the player's
 * queue (the graph's AnalyticsSink) as they were written.
 */
@RunWith(RobolectricTestRunner::class)
class EncryptedTrackSourceTest {
    private val app = RuntimeEnvironment.getApplication() as App
    private val codec = CipherProvider(CipherManager.getInstance())
    private val audio = ByteArray(4000) { (it * 7).toByte() }

    private fun encryptedFile(name: String) = File(app.filesDir, name).also { file ->
        EncryptingStreamTransformer(codec).transform(file.outputStream(), file.path).use { it.write(audio) }
    }

    /** Reads the sources in turn, a chunk each, until all have ended, and checks each one's bytes. */
    private fun assertReadInTurnAsWritten(sources: List<DataSource>) {
        val read = sources.map { ByteArrayOutputStream() }
        val chunk = ByteArray(100)
        var more = true
        while (more) {
            more = false
            sources.forEachIndexed { i, source ->
                val n = source.read(chunk, 0, chunk.size)
                if (n > 0) read[i].write(chunk, 0, n).also { more = true }
            }
        }
        sources.forEach(DataSource::close)
        read.forEach { assertArrayEquals(audio, it.toByteArray()) }
    }

    /** The queue makes each item's factory before the player opens sources, two at once for a seek while loading. */
    @Test
    fun queuedFilesOfBothFormatsReadWhileTheirSourcesAreOpenTogether() {
        @Suppress("UNCHECKED_CAST")
        val sources = AnalyticsSink::class.java.getDeclaredField("dataSourceFactory").apply { isAccessible = true }
            .get(app.appComponent.analyticsSink) as DataSourceFactoryProvider<Uri>
        val uris = listOf(encryptedFile("a.zaes"), encryptedFile("b.znf2")).map(Uri::fromFile)
        val factories = uris.map(sources::create)

        assertReadInTurnAsWritten(listOf(0, 1, 0).map { factories[it].createDataSource().apply { open(DataSpec(uris[it])) } })
    }

    /** An upstream that doesn't know the length, as a content provider's may not, still reads. */
    @Test
    fun aSourceOfUnknownLengthReads() {
        val file = encryptedFile("c.zaes")
        val upstream = FileDataSource()
        val unknownLength = object : DataSource by upstream {
            override fun open(dataSpec: DataSpec): Long {
                upstream.open(dataSpec)
                return C.LENGTH_UNSET.toLong()
            }
        }
        val source = CipherDataSource(unknownLength, codec.decrypt(file.path)).apply { open(DataSpec(Uri.fromFile(file))) }

        assertReadInTurnAsWritten(listOf(source))
    }
}
