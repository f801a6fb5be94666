// Stand-in for androidx.databinding:databinding-runtime (served by no registry here): the component
// interface that generated bindings pass around. This app declares no binding adapters, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
