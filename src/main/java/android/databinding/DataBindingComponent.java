package android.databinding;

/**
 * The component passed to every binding. Empty: all binding adapters of this app are static.
 */
public interface DataBindingComponent {
}
