// Stand-in for androidx.databinding.DataBindingComponent (databinding-runtime): the component type passed through bindings.
package androidx.databinding;

public interface DataBindingComponent {
}
