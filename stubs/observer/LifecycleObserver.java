// Stand-in for Glide's renamed Target (com.bumptech.glide.request.target.Target), the lifecycle-aware
// items lifecycle.LifecycleListenerSet tracks.
package observer;

public interface LifecycleObserver<R> extends com.bumptech.glide.request.target.Target<R> {
}
