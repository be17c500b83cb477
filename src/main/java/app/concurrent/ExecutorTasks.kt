/*
 * Bridges a CommandExecutor to a Task: the block runs on the executor, and its return value or
 * thrown error completes the task.
 */
package app.concurrent

import ru.rustore.sdk.core.tasks.Task
import java.util.concurrent.Executor

fun <R : Any?> CommandExecutor.executeTask(onFinishBlock: ((Throwable?) -> Unit)?, block: () -> R): Task<R>
{
	val task = Task<R>()
	submit2 {
		try
		{
			task.setResult(block())
		}
		catch (e: Throwable)
		{
			task.setException(e)
		}
	}
	// Both this listener and onFinishBlock run on the executor, each through its own submit2.
	task.addOnCompletionListener(asJavaExecutor()) { e ->
		submit2 {
			onFinishBlock?.invoke(e)
		}
	}
	return task
}


private fun CommandExecutor.asJavaExecutor(): Executor = Executor { runnable ->
	submit2 {
		runnable.run()
	}
}
