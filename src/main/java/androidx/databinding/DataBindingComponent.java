package androidx.databinding;

/**
 * The app's binding component. The data-binding runtime names this type but leaves it to the app;
 * no layout here uses an instance binding adapter, so it declares no getters.
 */
public interface DataBindingComponent {
}
