package app.playlist.data;

import androidx.collection.ArrayMap;

import app.cipher.Pair2;

import kotlin.jvm.functions.Function2;

/**
 * Two-argument function that puts a Pair2 into an ArrayMap through putPair.
 */
public final class PutPairFunction implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return PlaylistAddInteractor.putPair((ArrayMap) obj, (Pair2) obj2);
    }
}
