package com.prisanex.mania.juni1289.mainscreen;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.prisanex.mania.juni1289.R;
import com.prisanex.mania.juni1289.fragments.index.IndexFragment;

//MainActivity is the main screen: it hosts the index and the albums in its content placer
public class MainActivity extends FragmentActivity {
    public static Context mainContext;
    public static Activity mainActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each onCreate overwrites both statics with the newest instance, and nothing here resets
        // them.
        mainContext = this;
        mainActivity = this;
        setContentView(R.layout.activity_main);
        // This transaction is not on the back stack, so back from the index leaves the activity.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_placer, new IndexFragment()).commit();
    }
}
