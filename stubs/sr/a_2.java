// Stand-in for RxJava 2's io.reactivex.functions.Action under its renamed name.
package sr;

public interface a_2 extends io.reactivex.functions.Action {
}
