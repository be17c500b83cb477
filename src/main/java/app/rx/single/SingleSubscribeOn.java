/*
 * Runs subscription to a source through a scheduler. Each subscriber gets one SubscribeOnObserver,
 * which is handed first to the subscriber through a and then to scheduler.b as a Runnable. The
 * value b returns is passed to the observer's task. The observer's run gives itself to upstream.a,
 * and success and error values pass straight through to downstream.
 */
package app.rx.single;

import java.util.concurrent.atomic.AtomicReference;

import mr.s_2;
import mr.t_2;
import mr.v_2;
import mr.x_2;
import qr.b_2;
import tr.f_2;

public final class SingleSubscribeOn<T> extends t_2<T> {
	final s_2 scheduler;
	final x_2<? extends T> source;
	
	public SingleSubscribeOn(x_2<? extends T> source, s_2 scheduler) {
		this.source = source;
		this.scheduler = scheduler;
	}
	
	@Override
	protected void v(v_2<? super T> observer) {
		SubscribeOnObserver<T> parent = new SubscribeOnObserver<>(observer, source);
		// parent reaches the downstream before scheduler.b is called, so the downstream already
		// holds it by the time run can execute.
		observer.a(parent);
		
		b_2 handle = scheduler.b(parent);
		
		// task gets the handle only after scheduling; dispose later calls task.dispose, which is
		// how it reaches this value.
		parent.task.a(handle);
	}
	
	static final class SubscribeOnObserver<T> extends AtomicReference<b_2>
			implements v_2<T>, b_2, Runnable {
		private static final long serialVersionUID = 7000911171163930287L;
		
		final v_2<? super T> downstream;
		final x_2<? extends T> upstream;
		final f_2 task;
		
		SubscribeOnObserver(v_2<? super T> downstream, x_2<? extends T> upstream) {
			this.downstream = downstream;
			this.upstream = upstream;
			this.task = new f_2();
		}
		
		@Override public void a(b_2 disposable) {
			// Incoming disposables go into this AtomicReference through tr.b_2.j rather than a
			// plain set.
			tr.b_2.j(this, disposable);
		}
		
		@Override public void onSuccess(T value) { downstream.onSuccess(value); }
		@Override public void onError(Throwable ex) { downstream.onError(ex); }
		
		@Override public void dispose() {
			// The held reference is handled first by tr.b_2.a and task is disposed second, so both
			// the upstream side and the scheduler side are covered.
			tr.b_2.a(this);
			task.dispose();
		}
		
		@Override public boolean isDisposed() {
			return tr.b_2.b(get());
		}
		
		@Override public void run() {
			// Runs wherever the scheduler invokes it, and passes this observer as the callback
			// target to upstream.a.
			upstream.a(this);
		}
	}
}
