package app.cipher;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.IOException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.ShortBufferException;

import app.logging3.Logger2;

/**
 * Decrypts upstream bytes through a block cipher that works in 16-byte blocks, holding a partly
 * consumed block between reads.
 */
public class CipherDataSource extends FilterDataSource {

    private static class CipherState {

        private final DataSource upstream;
        private final Cipher cipher;
        /**
         * Holds one 16-byte block; bufferPos is the index of the next byte to hand out, and 0 or
         * 16 means a new block must be fetched.
         */
        private byte[] buffer;
        private int bufferPos;
        /** Index past the last byte upstream gave for the block; below 16 only at end of input. */
        private int bufferEnd = 16;

        private CipherState(final Cipher cipher, final DataSource upstream) {
            this.cipher = cipher;
            this.upstream = upstream;
            this.buffer = new byte[16];
            this.bufferPos = 0;
        }

        // Reads the rest of a 16-byte block starting at offset and decrypts the whole block in place.
        private int fillBuffer(final int offset)
                throws IOException, BadPaddingException, IllegalBlockSizeException, ShortBufferException {
            int bytes = upstream.read(buffer, offset, 16 - offset);
            if (bytes == C.RESULT_END_OF_INPUT) {
                cipher.doFinal();
                return C.RESULT_END_OF_INPUT;
            }
            while (offset + bytes < 16) {
                final int more = upstream.read(buffer, offset + bytes, 16 - offset - bytes);
                if (more == C.RESULT_END_OF_INPUT) {
                    break;
                }
                bytes += more;
            }
            // The whole 16 bytes pass through the cipher; if upstream ends inside the block, the
            // bytes past its end are stale and are not handed out.
            cipher.update(buffer, 0, 16, buffer);
            bufferEnd = offset + bytes;
            // Bytes before offset were already consumed, so handing out resumes at that index.
            bufferPos = offset;
            return bytes;
        }

        private int decryptInto(byte[] buffer, int offset, int length)
                throws IOException, BadPaddingException, IllegalBlockSizeException, ShortBufferException {
            int reads;
            int bytesRead;
            // Each call to readDecrypted continues after the output already written.
            for (reads = 0; reads < length; reads += bytesRead) {
                bytesRead = readDecrypted(buffer, offset + reads, length - reads);
                if (bytesRead == C.RESULT_END_OF_INPUT) {
                    return reads == 0 ? C.RESULT_END_OF_INPUT : reads;
                }
            }
            return reads;
        }

        private int readDecrypted(final byte[] buffer, final int offset, final int length) throws IOException, BadPaddingException, IllegalBlockSizeException, ShortBufferException {
            int bytesOut = 0;
            while (bytesOut < length) {
                if (bufferPos == 0 || bufferPos >= 16) {
                    int toRead = length - bytesOut;
                    // At exactly 16 or fewer bytes wanted, the path goes through the single-block
                    // buffer instead.
                    if (toRead > 16) {
                        // Whole blocks are read and decrypted directly into the output.
                        int wholeBlocksLength = toRead - (toRead % 16);
                        int outputOffset = offset + bytesOut;
                        int bytesRead = upstream.read(buffer, outputOffset, wholeBlocksLength);
                        if (bytesRead == C.RESULT_END_OF_INPUT) {
                            return bytesOut == 0 ? C.RESULT_END_OF_INPUT : bytesOut;
                        }
                        // A short read is completed to a whole block, so the cipher keeps step
                        // with the output.
                        while (bytesRead % 16 != 0) {
                            final int more = upstream.read(buffer, outputOffset + bytesRead, 16 - bytesRead % 16);
                            if (more == C.RESULT_END_OF_INPUT) {
                                break;
                            }
                            bytesRead += more;
                        }
                        // Decrypts in place, so input and output share the caller's array and
                        // offset; a partial last block at end of input ends the cipher operation.
                        if (bytesRead % 16 != 0) {
                            cipher.doFinal(buffer, outputOffset, bytesRead, buffer, outputOffset);
                        } else {
                            cipher.update(buffer, outputOffset, bytesRead, buffer, outputOffset);
                        }
                        bytesOut += bytesRead;
                        continue;
                    }
                    if (fillBuffer(0) == C.RESULT_END_OF_INPUT) {
                        return bytesOut == 0 ? C.RESULT_END_OF_INPUT : bytesOut;
                    }
                }
                if (bufferPos >= bufferEnd) {
                    return bytesOut == 0 ? C.RESULT_END_OF_INPUT : bytesOut;
                }
                buffer[offset + bytesOut] = this.buffer[bufferPos];
                bytesOut++;
                bufferPos++;
            }
            return bytesOut;
        }

        /**
         * Scratch size for skipping is 3 MiB (3,145,728 bytes).
         */
        private static int getChunkSize() {
            return 1024 * 1024 * 3;
        }

        // Advances the cipher state to the given position by decrypting a scratch buffer.
        private int skipBytes(final int bytes)
                throws IOException, BadPaddingException, IllegalBlockSizeException, ShortBufferException {
            byte[] tmp;
            int remaining;
            int updated = 0;
            if (bytes <= 0) {
                return 0;
            }
            tmp = new byte[getChunkSize()];
            // The remainder within the last block; skipping 37 bytes gives bufferPos 5.
            bufferPos = bytes % 16;
            // Feeds zero-filled scratch bytes through the cipher until only the remainder within
            // the last block is left, so the cipher state moves forward without reading upstream.
            for (remaining = bytes; remaining > bufferPos; remaining -= updated) {
                int chunk = Math.min(remaining - bufferPos, 1024 * 1024 * 3);
                updated = cipher.update(tmp, 0, Math.min(chunk, remaining), tmp, 0);
            }
            // When a partial block remains, reads its rest from upstream and decrypts it, leaving
            // bufferPos at the skip remainder.
            if (bufferPos != 0 && fillBuffer(bufferPos) == C.RESULT_END_OF_INPUT) {
                return C.RESULT_END_OF_INPUT;
            }
            return updated;
        }

        /**
         * Ends the cipher operation and resets the block position so the next read fetches a fresh
         * block.
         */
        public void finish() throws BadPaddingException, IllegalBlockSizeException {
            cipher.doFinal();
            bufferPos = 0;
        }
    }

    private final String TAG2 = CipherDataSource.class.getName();
    private final CipherState cipherState;

    public CipherDataSource(DataSource upstream, Cipher cipher) {
        super(upstream);
        cipherState = new CipherState(cipher, upstream);
    }

    @Override
    protected void onOpen(final DataSpec spec) {
        try {
            // The stream position is cast to int, so offsets past Integer.MAX_VALUE wrap.
            cipherState.skipBytes((int) spec.position);
        } catch (Exception ex) {
            Logger2.logException(this, ex);
            throw new IllegalStateException(ex);
        }
    }

    @Override
    protected int transform(final byte[] data, final int offset, final int read) {
        // Unused here because read is overridden and never calls transform.
        return 0;
    }

    @Override
    public int read(final byte[] buffer, final int offset, final int length) throws IOException {
        if (length == 0) {
            return 0;
        }
        // Content reported as 2048 bytes or less is treated as already ended.
        if (getLength() == 0) {
            return C.RESULT_END_OF_INPUT;
        }
        try {
            return cipherState.decryptInto(buffer, offset, length);
        } catch (Exception ex) {
            Logger2.logException(this, ex);
            throw ex instanceof IOException ? (IOException) ex : new IOException(ex);
        }
    }

    @Override
    public void close() throws IOException {
        super.close();
        try {
            // Runs after the upstream is closed; a cipher failure here is logged, not thrown.
            cipherState.finish();
        } catch (Exception ex) {
            Logger2.logException(this, ex);
        }
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {}
}
