// Stand-in for the data binding runtime's DataBindingComponent (androidx.databinding), whose runtime library is not
// served. The compiler would add getters for instance binding adapters; the app declares none.
package androidx.databinding;

public interface DataBindingComponent {
}
