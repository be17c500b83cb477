/*
 * Produces the constant 0L for a subscriber. Each subscription makes one TimerObserver, hands it
 * to the subscriber through a, and then passes it with delay and unit to scheduler.c. setTask puts
 * the returned value into the observer's AtomicReference. When run, the observer calls
 * onSuccess(0L), and dispose and isDisposed act on that held reference.
 */
package app.rx.single;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import mr.s_2;
import mr.t_2;
import mr.v_2;
import qr.b_2;

public final class SingleTimer extends t_2<Long> {
	final TimeUnit unit;
	final long delay;
	final s_2 scheduler;
	
	public SingleTimer(long delay, TimeUnit unit, s_2 scheduler) {
		this.delay = delay;
		this.unit = unit;
		this.scheduler = scheduler;
	}
	
	@Override
	protected void v(v_2<? super Long> observer) {
		TimerObserver timer = new TimerObserver(observer);
		// The subscriber receives the observer before scheduler.c is called, so it holds it before
		// run can fire.
		observer.a(timer);
		
		timer.setTask(scheduler.c(timer, delay, unit));
	}
	
	static final class TimerObserver extends AtomicReference<b_2>
			implements b_2, Runnable {
		private static final long serialVersionUID = 8465401857522493082L;
		
		final v_2<? super Long> downstream;
		
		TimerObserver(v_2<? super Long> downstream) {
			this.downstream = downstream;
		}
		
		@Override public void dispose() {
			tr.b_2.a(this);
		}
		
		@Override public boolean isDisposed() {
			return tr.b_2.b(get());
		}
		
		void setTask(b_2 task) {
			// The value goes into the reference through tr.b_2.e rather than a plain set.
			tr.b_2.e(this, task);
		}
		
		@Override public void run() {
			// The value sent is always 0, whatever the delay or unit.
			downstream.onSuccess(0L);
		}
	}
}
