/** Stand-in for androidx DataBindingComponent (not the real androidx). */
package d.k;

public interface c {
}
