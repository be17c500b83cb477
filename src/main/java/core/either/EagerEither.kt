package core.either

import arrow.core.Either

// eagerly错误机制
object EagerEither
{
	// Runs the block and wraps its result in Right; a raise inside the block ends it early and
	// comes back as Left.
	fun <E, A> eager(block: suspend g.a_2<arrow.Kind<Any?, E>>.() -> A): Either<E, A> = EagerRaise<E, A>().e { Either.Right(block()) } as Either<E, A>
	
	class EagerRaise<E, A>: g.g_2<arrow.Kind<Any?, E>, A>()
	{
		override suspend fun <A> arrow.Kind<arrow.Kind<Any?, E>, A>.c(): A = when (val either = this as Either<E, A>)
		{
			is Either.Right -> arrow.core.identity(either.d())
			is Either.Left -> throw g.l_2(either.d())
		}
		
		override fun g.l_2.d(): arrow.Kind<arrow.Kind<Any?, E>, A> = Either.Left(a() as E)
	}
	
	/**
	 * Runs the block and wraps the Either2 it returns in Right; a bind inside the block on a Left
	 * (an arrow Either, as runCatching gives) ends it early and comes back as Error with that left value.
	 */
	fun <E, L, R> eager(block: BindScope<E>.() -> Either2<L, R>): Either2<E, Either2<L, R>> = try
	{
		Either2.Right(BindScope<E>().block())
	}
	catch (stop: BindScope.Stop)
	{
		@Suppress("UNCHECKED_CAST")
		Either2.Error(stop.left as E)
	}
	
	class BindScope<E>
	{
		fun <A> Either<E, A>.bind(): A = when (this)
		{
			is Either.Right -> b
			is Either.Left -> throw Stop(a)
		}
		
		class Stop(val left: Any?) : RuntimeException(null, null, false, false)
	}
}

