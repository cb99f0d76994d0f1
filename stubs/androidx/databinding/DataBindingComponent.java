// Stand-in for the data-binding runtime (androidx.databinding), which no registry here serves.
package androidx.databinding;

/** The binding adapters' component; the app declares no adapters, so it has no members. */
public interface DataBindingComponent {
}
