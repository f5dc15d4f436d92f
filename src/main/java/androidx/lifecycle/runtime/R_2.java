/*
 * Holds one int id constant; private constructors stop either class from being created.
 */
package androidx.lifecycle.runtime;

public final class R_2 {

    public static final class id {
        private id() {
        }

        public static final int view_tree_lifecycle_owner = 2131362650;
    }

    private R_2() {
    }
}
