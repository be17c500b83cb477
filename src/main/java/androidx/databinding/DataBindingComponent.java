package androidx.databinding;

/**
 * The app's data binding component. Its binding adapters are all static, so it gives out no
 * adapter instances.
 */
public interface DataBindingComponent {
}
