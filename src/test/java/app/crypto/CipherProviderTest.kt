package app.crypto

import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

/** Media files in the encrypted formats are written and read back through the app's ciphers. */
@RunWith(RobolectricTestRunner::class)
class CipherProviderTest {
    @Test
    fun encryptedFilesReadBackAsWritten() {
        val codec = CipherProvider(CipherManager.getInstance())
        val audio = ByteArray(48) { it.toByte() }
        for (path in listOf("/music/track.zaes", "/music/track.znf2")) {
            val file = ByteArrayOutputStream()
            EncryptingStreamTransformer(codec).transform(file, path).use { it.write(audio) }
            val read = DecryptingStreamTransformer(codec).transform(ByteArrayInputStream(file.toByteArray()), path).readBytes()
            assertArrayEquals(path, audio, read)
        }
    }
}
