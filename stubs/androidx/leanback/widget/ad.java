// Stands in for leanback's OnItemViewClickedListener under its renamed name; androidx.leanback.app.l
// hands the served listener's calls on to it.
package androidx.leanback.widget;

public interface ad {
    void a(aj.a_2 itemViewHolder, Object item, aq.b_2 rowViewHolder, ao row);
}
