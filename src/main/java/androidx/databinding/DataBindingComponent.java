package androidx.databinding;

/**
 * The component interface the data binding compiler writes for the app. Every binding adapter of
 * this app is static, so it has no instance adapters to hand out.
 */
public interface DataBindingComponent {
}
