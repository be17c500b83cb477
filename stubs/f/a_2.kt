// Stand-in for Arrow's higher-kind type arrow.Kind under its renamed name f.a_2.
package f

typealias a_2<F, A> = arrow.Kind<F, A>
