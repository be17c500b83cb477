/*
 * Adapts a single-value source to the m_2 type. h0 passes source a ToObservableObserver that wraps
 * the given observer. That wrapper forwards a success value through f and an error through h, both
 * inherited from g_2.
 */
package app.rx.single;

import mr.m_2;
import mr.r_2;
import mr.v_2;
import mr.x_2;
import qr.b_2;
import wr.g_2;

public final class SingleToObservable<T> extends m_2<T> {
	
	final x_2<? extends T> source;
	
	public SingleToObservable(x_2<? extends T> source) {
		this.source = source;
	}
	
	@Override
	public void h0(r_2<? super T> observer) {
		source.a(createObserver(observer));
	}

	/**
	 * Static factory for the wrapping observer; h0 uses it, and it needs no SingleToObservable
	 * instance.
	 */
	public static <T> v_2<T> createObserver(r_2<? super T> observer) {
		return new ToObservableObserver<>(observer);
	}

	static final class ToObservableObserver<T> extends g_2<T> implements v_2<T> {
		private static final long serialVersionUID = 3786543492451018833L;
		
		b_2 upstreamDisposable;
		
		ToObservableObserver(r_2<? super T> actual) {
			super(actual);
		}
		
		@Override public void onSuccess(T value) {
			f(value);
		}
		
		@Override public void onError(Throwable throwable) {
			h(throwable);
		}
		
		@Override public void a(b_2 disposable) {
			// Only when tr.b_2.m accepts the current and incoming pair is the disposable stored
			// and this observer handed on through the inherited field b.
			if (tr.b_2.m(this.upstreamDisposable, disposable)) {
				this.upstreamDisposable = disposable;
				b.a(this);
			}
		}
		
		@Override public void dispose() {
			// Runs the base class dispose first, then disposes the stored upstream disposable,
			// which only a sets, so a must run before dispose.
			super.dispose();
			upstreamDisposable.dispose();
		}
	}
}
