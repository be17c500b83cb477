/*
 * Extends Apply with pure, which lifts a plain value into F, and map, which applies a plain
 * function inside F.
 */
package app.fp.typeclass

import arrow.Kind

interface Applicative<F> : Apply<F> {

    fun <A,B> map(pair: Kind<F,A>, f: Function1<A, B>): Kind<F,B>

    fun <A> pure(value: A): Kind<F, A>
}
