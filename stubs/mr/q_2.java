// Stand-in for RxJava 2's io.reactivex.ObservableTransformer under its renamed name.
package mr;

public interface q_2<Upstream, Downstream> {

    /** apply */
    p_2<Downstream> a(m_2<Upstream> upstream);
}
