package app.concurrent

import ru.rustore.sdk.core.tasks.Task
import java.util.concurrent.Executor

fun <R : Any?> CommandExecutor.executeTask(onFinishBlock: ((Throwable?) -> Unit)?, block: () -> R): Task<R>
{
	// Finishes the task with the block's value, or with whatever it threw.
	val (task, taskCompletion) = Task.d.a<R>()
	submit2 {
		try
		{
			taskCompletion.b(block())
		}
		catch (e: Throwable)
		{
			taskCompletion.a(e)
		}
	}
	// The finish callback runs after the task completes, success or failure, again off the calling
	// thread.
	task.k(asJavaExecutor()) { e ->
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
