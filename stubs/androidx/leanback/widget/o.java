// Stands in for leanback's HeaderItem under its renamed name; hands on to the served HeaderItem.
package androidx.leanback.widget;

public class o extends HeaderItem {

    public o(long id, String name) {
        super(id, name);
    }
}
