// Stand-in for the old support library's FragmentTransaction: a replace, done on commit.
package android.support.v4.app;

public class FragmentTransaction {
    private final FragmentManager manager;
    private boolean addToBackStack;
    private int containerId;
    private Fragment fragment;

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction addToBackStack(String name) {
        addToBackStack = true;
        return this;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        this.containerId = containerViewId;
        this.fragment = fragment;
        return this;
    }

    /**
     * Replaces at once and always returns 0; the library commits later and returns a back-stack id
     * or a negative number.
     */
    public int commit() {
        manager.replace(containerId, fragment, addToBackStack);
        return 0;
    }
}
