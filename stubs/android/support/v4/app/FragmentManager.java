// Stand-in for the old support library's FragmentManager: puts a fragment's view in its container, with a back stack.
package android.support.v4.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

public class FragmentManager {
    private final FragmentActivity activity;
    private final Map<Integer, Fragment> shown = new HashMap<>();
    // each entry puts back what a container showed before a transaction added to the back stack
    private final ArrayDeque<Runnable> backStack = new ArrayDeque<>();

    FragmentManager(FragmentActivity activity) {
        this.activity = activity;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    void replace(int containerId, Fragment fragment, boolean addToBackStack) {
        Fragment previous = show(containerId, fragment);
        if (addToBackStack) {
            backStack.push(() -> show(containerId, previous));
        }
    }

    public boolean popBackStackImmediate() {
        if (backStack.isEmpty()) {
            return false;
        }
        backStack.pop().run();
        return true;
    }

    // the fragment's view, made anew, takes the place of whatever the container held
    private Fragment show(int containerId, Fragment fragment) {
        ViewGroup container = (ViewGroup) activity.findViewById(containerId);
        container.removeAllViews();
        if (fragment != null) {
            fragment.host = activity;
            // Only onCreateView runs; the library also calls the fragment's attach, create, start
            // and resume callbacks.
            View view = fragment.onCreateView(LayoutInflater.from(activity), container, null);
            if (view != null) {
                container.addView(view);
            }
        }
        return shown.put(containerId, fragment);
    }
}
