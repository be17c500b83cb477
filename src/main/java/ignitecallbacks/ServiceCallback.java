package ignitecallbacks;

/**
 * The callback an ignite.session.IgniteSession is opened with; the tree calls no member of it.
 */
public interface ServiceCallback {
}
