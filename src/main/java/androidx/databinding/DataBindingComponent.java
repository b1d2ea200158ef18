package androidx.databinding;

/**
 * The app's binding component, in the form the data-binding compiler writes it: the app's binding
 * adapters are all static (core/binding/BindingAdapterKt), so it declares no adapter getters.
 */
public interface DataBindingComponent {
}
