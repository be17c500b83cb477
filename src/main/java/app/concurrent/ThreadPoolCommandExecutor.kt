/*
 * Lazily built pool with three core threads; the SynchronousQueue holds nothing, so each submit
 * takes an idle thread or starts one, and extra threads end after ten idle seconds.
 */
package app.concurrent

import java.util.concurrent.Future
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object ThreadPoolCommandExecutor : CommandExecutor
{
	private val threadPool by lazy {
		ThreadPoolExecutor(
			3,
			Int.MAX_VALUE,
			10,
			TimeUnit.SECONDS,
			SynchronousQueue()
		)
	}
	
	override fun <R> submit2(command: () -> R): Future<R> = threadPool.submit(command)
}
