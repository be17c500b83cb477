/*
 * Mutable key-value holder with public fields and no equality overrides.
 */
package app.sender;

public class Pair2<K, V> {
    public K key;
    public V value;

    public Pair2(K key, V value) {
        this.key = key;
        this.value = value;
    }
}
