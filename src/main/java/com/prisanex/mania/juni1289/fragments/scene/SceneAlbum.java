/*
 * Shows a two-column grid of eighteen scenery entries in a fragment whose layout also hosts an ad
 * filled by the inherited showAdd. onCreateView inflates the layout and clears the list field. It
 * creates the adapter over that list, sets a grid layout manager and registers a touch listener,
 * then calls prepareAlbums to append the entries. The nested MyRecyclerViewClickListener watches
 * touches through a GestureDetector and turns a tap or long press on a cell into a ClickListener
 * call with that cell's position.
 */
package com.prisanex.mania.juni1289.fragments.scene;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.prisanex.mania.juni1289.R;
import com.prisanex.mania.juni1289.adapters.SceneAlbumAdapter;
import com.prisanex.mania.juni1289.classes.SceneAlbumModel;
import com.prisanex.mania.juni1289.comic.ads.AdIntegration;

import java.util.ArrayList;

public class SceneAlbum extends AdIntegration {
    private SceneAlbumAdapter sceneAdapter;
    /**
     * Kept as a field, so it persists across view recreation on one fragment instance. It is
     * handed to the adapter before any entries are added.
     */
    private ArrayList<SceneAlbumModel> scenealbumsList = new ArrayList<>();

    private RecyclerView recyclerView;
    protected final String EXCEPTION_KEY = "xception";

    public SceneAlbum() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.scene_album_layout, container, false);

        super.showAdd(getContext(), (LinearLayout) view.findViewById(R.id.sceneryads), true);

        // Emptied before refilling; otherwise a second onCreateView on the same instance would
        // leave 36 entries, each scene listed twice.
        scenealbumsList.clear();
        recyclerView = (RecyclerView) view.findViewById(R.id.scenery_recycler_view);
        sceneAdapter = new SceneAlbumAdapter(scenealbumsList);
        // With two columns, the eighteen entries fill exactly nine rows.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(sceneAdapter);

        // Touch positions are resolved when the event happens, so adding the listener before the
        // list is filled does not matter.
        recyclerView.addOnItemTouchListener(new MyRecyclerViewClickListener(getContext(), recyclerView, new ClickListener() {
            @Override
            public void onClick(View view, int position) {

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        // Called last, after setAdapter, so the list the adapter was built on gains its entries in
        // insertion order.
        prepareAlbums();


        return view;
    }

    /**
     * Adds eighteen entries, a through r, all with the same title. Each pairs a name string with
     * the drawable of that resource name. List index equals grid position, reading left to right
     * and then down.
     */
    private void prepareAlbums() {
        try {
            SceneAlbumModel album = new SceneAlbumModel("Scenery", "headscenea", R.drawable.headscenea);
            scenealbumsList.add(album);


            album = new SceneAlbumModel("Scenery", "headsceneb", R.drawable.headsceneb);
            scenealbumsList.add(album);

            album = new SceneAlbumModel("Scenery", "headscenec", R.drawable.headscenec);
            scenealbumsList.add(album);

            album = new SceneAlbumModel("Scenery", "headscened", R.drawable.headscened);
            scenealbumsList.add(album);

            album = new SceneAlbumModel("Scenery", "headscenee", R.drawable.headscenee);
            scenealbumsList.add(album);

            album = new SceneAlbumModel("Scenery", "headscenef", R.drawable.headscenef);
            scenealbumsList.add(album);

            album = new SceneAlbumModel("Scenery", "headsceneg", R.drawable.headsceneg);
            scenealbumsList.add(album);

            album = new SceneAlbumModel("Scenery", "headsceneh", R.drawable.headsceneh);
            scenealbumsList.add(album);

            album = new SceneAlbumModel("Scenery", "headscenei", R.drawable.headscenei);
            scenealbumsList.add(album);

            album = new SceneAlbumModel("Scenery", "headscenej", R.drawable.headscenej);
            scenealbumsList.add(album);

            album = new SceneAlbumModel("Scenery", "headscenek", R.drawable.headscenek);
            scenealbumsList.add(album);

            album = new SceneAlbumModel("Scenery", "headscenel", R.drawable.headscenel);
            scenealbumsList.add(album);


            album = new SceneAlbumModel("Scenery", "headscenem", R.drawable.headscenem);
            scenealbumsList.add(album);

            album = new SceneAlbumModel("Scenery", "headscenen", R.drawable.headscenen);
            scenealbumsList.add(album);

            album = new SceneAlbumModel("Scenery", "headsceneo", R.drawable.headsceneo);
            scenealbumsList.add(album);

            album = new SceneAlbumModel("Scenery", "headscenep", R.drawable.headscenep);
            scenealbumsList.add(album);




            album = new SceneAlbumModel("Scenery", "headsceneq", R.drawable.headsceneq);
            scenealbumsList.add(album);


            album = new SceneAlbumModel("Scenery", "headscener", R.drawable.headscener);
            scenealbumsList.add(album);


        } catch (Exception e) {

        }

    }

    /**
     * Receives the touched cell view and its adapter position for both taps and long presses.
     */
    public static interface ClickListener {

        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }

    // Turns taps and long presses on recycler items into ClickListener callbacks
    public static class MyRecyclerViewClickListener implements RecyclerView.OnItemTouchListener {
        /**
         * Either callback path checks this for null, so constructing the listener with null simply
         * disables dispatch.
         */
        private ClickListener clicker;
        private GestureDetector gesture;

        public MyRecyclerViewClickListener(Context context, final RecyclerView recycler_view, SceneAlbum.ClickListener clicker) {
            this.clicker = clicker;
            // Every detector callback except the two overridden below returns false by default. So
            // only a completed single tap makes gesture.onTouchEvent return true.
            gesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // The true return is the signal onInterceptTouchEvent waits for before calling
                    // onClick.
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    // Triggered by the detector after the finger rests long enough. A press
                    // outside all cells finds no child and is ignored, and the finger-up that ends
                    // a long press is not also reported as a tap.
                    View child = recycler_view.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && clicker != null) {
                        clicker.onLongClick(child, recycler_view.getChildPosition(child));
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

            // The child lookup comes first, so touches between or outside cells are never fed to
            // the detector.
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            if (child != null && clicker != null && gesture.onTouchEvent(e)) {
                // Example: tapping the right cell of the third row yields position 5, the
                // headscenef entry.
                clicker.onClick(child, rv.getChildPosition(child));
            }
            // Always false, so the listener only observes. Scrolling and the cells' own touch
            // handling go on unaffected.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
    }
}
