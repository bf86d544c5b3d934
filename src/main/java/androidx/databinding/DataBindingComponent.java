package androidx.databinding;

/**
 * The app's data binding component, as the data binding compiler generates it: the project's
 * binding adapters are all static, so it declares no adapter getters.
 */
public interface DataBindingComponent {
}
