package androidx.databinding;

/**
 * The binding component the data-binding mappers take; no layout here uses instance binding
 * adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}
