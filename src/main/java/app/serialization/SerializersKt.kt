/*
 * Exposes kotlinx.serialization's internal built-in serializers through public factory functions.
 * These cover companion extensions for primitive, unsigned and Duration types, plain functions for
 * primitive and unsigned arrays, and generic builders for object arrays, pairs, triples, lists,
 * maps and map entries. Fixed types return the library's singleton object, while the generic
 * builders create a new serializer from the element serializers passed in. nullable adapts any
 * serializer so it also accepts null.
 */
package app.serialization

import kotlin.Pair
import kotlin.Triple
import kotlin.reflect.KClass
import kotlin.time.Duration
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.*

public fun <T : Any, E : T> arraySerializer(kClass: KClass<T>, elementSerializer: KSerializer<E>): KSerializer<Array<E>> = ReferenceArraySerializer(kClass, elementSerializer)

/**
 * As an extension on the companion, this lets callers write Int.serializer(), and the same pattern
 * is used for each type below.
 */
public fun Int.Companion.serializer(): KSerializer<Int> = IntSerializer

public fun Byte.Companion.serializer(): KSerializer<Byte> = ByteSerializer

public fun Short.Companion.serializer(): KSerializer<Short> = ShortSerializer

public fun Long.Companion.serializer(): KSerializer<Long> = LongSerializer

public fun Float.Companion.serializer(): KSerializer<Float> = FloatSerializer

public fun Double.Companion.serializer(): KSerializer<Double> = DoubleSerializer

public fun Char.Companion.serializer(): KSerializer<Char> = CharSerializer

public fun Boolean.Companion.serializer(): KSerializer<Boolean> = BooleanSerializer

public fun String.Companion.serializer(): KSerializer<String> = StringSerializer

/**
 * Unit has no companion, so this extends the Unit object itself and is called as
 * Unit.serializer().
 */
public fun Unit.serializer(): KSerializer<Unit> = UnitSerializer

public fun UByte.Companion.serializer(): KSerializer<UByte> = UByteSerializer

public fun UShort.Companion.serializer(): KSerializer<UShort> = UShortSerializer

public fun UInt.Companion.serializer(): KSerializer<UInt> = UIntSerializer

public fun ULong.Companion.serializer(): KSerializer<ULong> = ULongSerializer

public fun Duration.Companion.serializer(): KSerializer<Duration> = DurationSerializer

/**
 * Nothing has no instances, so this serializer never has a value to encode or decode.
 */
public fun nothingSerializer(): KSerializer<Nothing> = NothingSerializer

public fun booleanArraySerializer(): KSerializer<BooleanArray> = BooleanArraySerializer

public fun charArraySerializer(): KSerializer<CharArray> = CharArraySerializer
public fun byteArraySerializer(): KSerializer<ByteArray> = ByteArraySerializer

public fun shortArraySerializer(): KSerializer<ShortArray> = ShortArraySerializer

public fun intArraySerializer(): KSerializer<IntArray> = IntArraySerializer

public fun longArraySerializer(): KSerializer<LongArray> = LongArraySerializer

public fun floatArraySerializer(): KSerializer<FloatArray> = FloatArraySerializer

public fun doubleArraySerializer(): KSerializer<DoubleArray> = DoubleArraySerializer

public fun ubyteArraySerializer(): KSerializer<UByteArray> = UByteArraySerializer

public fun ushortArraySerializer(): KSerializer<UShortArray> = UShortArraySerializer

public fun uintArraySerializer(): KSerializer<UIntArray> = UIntArraySerializer

public fun ulongArraySerializer(): KSerializer<ULongArray> = ULongArraySerializer

/**
 * The key serializer handles first and the value serializer handles second.
 */
public fun <K, V> pairSerializer(keySerializer: KSerializer<K>, valueSerializer: KSerializer<V>): KSerializer<Pair<K,V>> =
    PairSerializer(keySerializer, valueSerializer)
public fun <A, B, C> tripleSerializer(aSerializer: KSerializer<A>, bSerializer: KSerializer<B>, cSerializer: KSerializer<C>): KSerializer<Triple<A, B, C>> =
    TripleSerializer(aSerializer, bSerializer, cSerializer)

/**
 * Decoded lists are built as an ArrayList.
 */
public fun <T> listSerializer(elementSerializer: KSerializer<T>): KSerializer<List<T>> =
    ArrayListSerializer(elementSerializer)

/**
 * Decoded maps are built as a LinkedHashMap, which keeps entry order.
 */
public fun <K, V> mapSerializer(keySerializer: KSerializer<K>, valueSerializer: KSerializer<V>): KSerializer<Map<K, V>> =
    LinkedHashMapSerializer(keySerializer, valueSerializer)

public fun <K, V> mapEntrySerializer(keySerializer: KSerializer<K>, valueSerializer: KSerializer<V>): KSerializer<Map.Entry<K, V>> =
    MapEntrySerializer(keySerializer, valueSerializer)

public fun <T> KSerializer<T>.nullable(): KSerializer<T?> {
    // Already nullable serializers are returned unchanged
    if (descriptor.isNullable) {
        @Suppress("UNCHECKED_CAST")
        return this as KSerializer<T?>
    }
    // The wrapper's descriptor is nullable, so calling nullable() on its result returns it
    // unchanged instead of wrapping twice.
    return NullableSerializer(this)
}
