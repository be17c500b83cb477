// Stands in for leanback's Row under its renamed name: the renamed row types (x) carry it.
package androidx.leanback.widget;

public interface ao {
}
