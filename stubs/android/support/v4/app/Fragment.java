// Stand-in for the old support library's Fragment (no registry here serves it): only what PicSeL calls.
package android.support.v4.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    FragmentActivity host;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public Context getContext() {
        return host;
    }

    public FragmentManager getFragmentManager() {
        return host.getSupportFragmentManager();
    }

    public void startActivity(Intent intent) {
        host.startActivity(intent);
    }
}
