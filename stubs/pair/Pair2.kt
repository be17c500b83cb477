// Stand-in for Arrow's higher-kind type arrow.Kind under its renamed name pair.Pair2.
package pair

typealias Pair2<F, A> = arrow.Kind<F, A>
