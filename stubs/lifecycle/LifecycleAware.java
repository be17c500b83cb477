// Stand-in for Glide's renamed LifecycleListener (com.bumptech.glide.manager.LifecycleListener), which
// lifecycle.LifecycleListenerSet implements.
package lifecycle;

public interface LifecycleAware extends com.bumptech.glide.manager.LifecycleListener {
}
