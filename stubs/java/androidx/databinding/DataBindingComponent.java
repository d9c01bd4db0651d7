// Stand-in for androidx.databinding.DataBindingComponent (data-binding runtime, not served):
// the generated component interface; the app's bindings use no binding adapters, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
