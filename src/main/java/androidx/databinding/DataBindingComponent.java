package androidx.databinding;

/**
 * The component interface the data binding compiler would generate. No binding here asks it for
 * an adapter instance (every adapter is a static call), so it declares nothing.
 */
public interface DataBindingComponent {
}
