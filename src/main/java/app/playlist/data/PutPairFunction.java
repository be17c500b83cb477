package app.playlist.data;

import kotlin.Unit;
import androidx.collection.ArrayMap;

import app.cipher.Pair2;

import kotlin.jvm.functions.Function2;

/**
 * Two-argument function that puts a Pair2 into an ArrayMap.
 */
public final class PutPairFunction implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Pair2 entry = (Pair2) obj2;
        ((ArrayMap) obj).put(entry.first, entry.second);
        return Unit.INSTANCE;
    }
}
