package androidx.databinding;

/**
 * Stand-in for the unserved AndroidX data binding runtime: the component that the data binding
 * compiler generates for an app. The app declares no instance binding adapters, so it has no
 * getters; bindings pass it along as they are given it.
 */
public interface DataBindingComponent {
}
