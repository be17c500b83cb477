/*
 * Abstracts running a lambda asynchronously, returning a Future for its result.
 */
package app.concurrent

import java.util.concurrent.Future

interface CommandExecutor
{
	fun <R : Any?> submit2(command: () -> R): Future<R>
}
