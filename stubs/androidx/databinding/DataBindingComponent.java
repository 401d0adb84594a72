// Stand-in for the interface that the data-binding compiler makes at the app's build; with no
// binding adapters that need instances it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
