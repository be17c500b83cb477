// Stand-in for Arrow's higher-kind type arrow.Kind under its renamed name kinds.Pair2.
package kinds

typealias Pair2<F, A> = arrow.Kind<F, A>
