// Stand-in for Arrow's lazy value arrow.core.Eval under its renamed name core.KindList (Apply.apEval's
// argument and result).
package core

typealias KindList<A> = arrow.core.Eval<A>
