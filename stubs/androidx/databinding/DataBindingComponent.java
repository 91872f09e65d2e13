/** Stand-in for androidx DataBindingComponent (not the real androidx). */
package androidx.databinding;

public interface DataBindingComponent {
}
