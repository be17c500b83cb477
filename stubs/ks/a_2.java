// Stands in for javax.inject.Provider under the renamed name ks.a_2 (a Dagger provider handed on unresolved).
package ks;

public interface a_2<T> extends javax.inject.Provider<T> {
}
