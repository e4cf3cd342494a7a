// Stands in for androidx.databinding.DataBindingComponent, which the data-binding compiler generates in an app
// (databinding-runtime is not served). The app declares no binding adapters that need instances, so it is empty.
package androidx.databinding;

/**
 * Handed to every binding; would supply the instances of instance binding adapters, of which the
 * app has none.
 */
public interface DataBindingComponent {
}
