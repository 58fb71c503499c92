/*
 * Shows a two-column grid of 24 flower images in a fragment that also places an ad banner.
 * onCreateView inflates the layout and asks the inherited ad helper to fill the banner container.
 * It then wires a RecyclerView to a FlowersAlbumAdapter built around the model list, attaches a
 * touch listener, and only then calls prepareAlbums to fill that list. The list field lives as
 * long as the fragment object, so it is cleared on each view creation before being refilled.
 * MyRecyclerViewClickListener turns raw touch events into tap and long-press callbacks on a
 * ClickListener.
 */
package com.prisanex.mania.juni1289.fragments.flowers;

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
import com.prisanex.mania.juni1289.adapters.FlowersAlbumAdapter;
import com.prisanex.mania.juni1289.classes.FlowersAlbumModel;
import com.prisanex.mania.juni1289.comic.ads.AdIntegration;

import java.util.ArrayList;

public class FlowersAlbum extends AdIntegration {

    /**
     * The adapter is handed this same list object, and the list belongs to the fragment instance,
     * so it outlives any single inflated view.
     */
    private ArrayList<FlowersAlbumModel> flowersAlbumModelsList = new ArrayList<>();
    private RecyclerView recyclerView;
    private FlowersAlbumAdapter flowersAlbumAdapter;
    protected final String EXCEPTION_KEY = "xception";

    /**
     * Callback pair that MyRecyclerViewClickListener invokes with the touched child view and that
     * child's position.
     */
    public interface ClickListener {
        public void onClick(View view, int position);

        public void onLongClick(View view, int position);
    }

    /**
     * Item touch listener that watches events reaching the RecyclerView without consuming any, and
     * uses a GestureDetector to tell taps from long presses.
     */
    public static class MyRecyclerViewClickListener implements RecyclerView.OnItemTouchListener {
        private GestureDetector gesture;
        private ClickListener clicker;

        /**
         * The RecyclerView is passed in because the long-press callback runs outside
         * onInterceptTouchEvent and needs it to find the child under the finger.
         */
        public MyRecyclerViewClickListener(Context context, final RecyclerView recycler_view, ClickListener clicker) {
            this.clicker = clicker;
            gesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

                // Returning true makes gesture.onTouchEvent report true for the finger-up event of
                // a completed tap, and that is the signal onInterceptTouchEvent uses to fire
                // onClick.
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

                // Fired by the detector after the long-press timeout; the child is looked up from
                // the press coordinates, and nothing happens over empty space between cells.
                @Override
                public void onLongPress(MotionEvent e) {
                    View child = recycler_view.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && clicker != null) {
                        clicker.onLongClick(child, recycler_view.getChildPosition(child));
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            // Because of the short-circuit order, the detector is fed only events that land on a
            // child while a clicker exists. onClick fires on the event the detector reports as a
            // finished single tap, so a tap on the third cell reports position 2.
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            if (child != null && clicker != null && gesture.onTouchEvent(e)) {
                clicker.onClick(child, rv.getChildPosition(child));
            }
            // Returning false leaves scrolling and child touch handling to the RecyclerView, so
            // onTouchEvent below is not called for this listener.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view =  inflater.inflate(R.layout.flower_album_layout, container, false);
        super.showAdd(getContext(), (LinearLayout) view.findViewById(R.id.flowerads), true);
        // Without this, recreating the view of the same fragment instance would append another 24
        // entries to the list kept from the last time.
        FlowersAlbum.this.flowersAlbumModelsList.clear();
        FlowersAlbum.this.recyclerView = (RecyclerView) view.findViewById(R.id.flower_recycler_view);
        FlowersAlbum.this.flowersAlbumAdapter = new FlowersAlbumAdapter(FlowersAlbum.this.flowersAlbumModelsList);
        // Two cells per row; the row count follows from the item count, so 24 entries give 12
        // rows.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(FlowersAlbum.this.getContext(), 2);
        FlowersAlbum.this.recyclerView.setLayoutManager(mLayoutManager);
        FlowersAlbum.this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        FlowersAlbum.this.recyclerView.setAdapter(FlowersAlbum.this.flowersAlbumAdapter);
        // Both callbacks are no-ops here; any per-item action on tap or long press goes in these
        // bodies.
        FlowersAlbum.this.recyclerView.addOnItemTouchListener(new FlowersAlbum.MyRecyclerViewClickListener(FlowersAlbum.this.getContext(), FlowersAlbum.this.recyclerView, new FlowersAlbum.ClickListener() {
            @Override
            public void onClick(View view, int position) {
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        // Runs after the adapter is set, filling the very list object the adapter was built with,
        // before the view is returned.
        FlowersAlbum.this.prepareAlbums();
        return view;
    }

    /**
     * Adds 24 entries in order a through x, which sets their grid positions 0 to 23. Each entry
     * has the album name "Flowers", a resource name, and the drawable id of the same name. Any
     * exception ends the filling silently and keeps the entries already added.
     */
    private void prepareAlbums() {
        try {
            FlowersAlbumModel wallpaperAlbum = new FlowersAlbumModel("Flowers", "headflowersa", R.drawable.headflowersa);
            FlowersAlbum.this.flowersAlbumModelsList.add(wallpaperAlbum);
            wallpaperAlbum = new FlowersAlbumModel("Flowers", "headflowersb", R.drawable.headflowersb);
            FlowersAlbum.this.flowersAlbumModelsList.add(wallpaperAlbum);
            wallpaperAlbum = new FlowersAlbumModel("Flowers", "headflowersc", R.drawable.headflowersc);
            FlowersAlbum.this.flowersAlbumModelsList.add(wallpaperAlbum);
            wallpaperAlbum = new FlowersAlbumModel("Flowers", "headflowersd", R.drawable.headflowersd);
            FlowersAlbum.this.flowersAlbumModelsList.add(wallpaperAlbum);
            wallpaperAlbum = new FlowersAlbumModel("Flowers", "headflowerse", R.drawable.headflowerse);
            FlowersAlbum.this.flowersAlbumModelsList.add(wallpaperAlbum);
            wallpaperAlbum = new FlowersAlbumModel("Flowers", "headflowersf", R.drawable.headflowersf);
            FlowersAlbum.this.flowersAlbumModelsList.add(wallpaperAlbum);
            wallpaperAlbum = new FlowersAlbumModel("Flowers", "headflowersg", R.drawable.headflowersg);
            FlowersAlbum.this.flowersAlbumModelsList.add(wallpaperAlbum);
            wallpaperAlbum = new FlowersAlbumModel("Flowers", "headflowersh", R.drawable.headflowersh);
            FlowersAlbum.this.flowersAlbumModelsList.add(wallpaperAlbum);
            wallpaperAlbum = new FlowersAlbumModel("Flowers", "headflowersi", R.drawable.headflowersi);
            FlowersAlbum.this.flowersAlbumModelsList.add(wallpaperAlbum);
            wallpaperAlbum = new FlowersAlbumModel("Flowers", "headflowersj", R.drawable.headflowersj);
            FlowersAlbum.this.flowersAlbumModelsList.add(wallpaperAlbum);
            wallpaperAlbum = new FlowersAlbumModel("Flowers", "headflowersk", R.drawable.headflowersk);
            FlowersAlbum.this.flowersAlbumModelsList.add(wallpaperAlbum);
            wallpaperAlbum = new FlowersAlbumModel("Flowers", "headflowersl", R.drawable.headflowersl);
            FlowersAlbum.this.flowersAlbumModelsList.add(wallpaperAlbum);
            wallpaperAlbum = new FlowersAlbumModel("Flowers", "headflowersm", R.drawable.headflowersm);
            FlowersAlbum.this.flowersAlbumModelsList.add(wallpaperAlbum);
            wallpaperAlbum = new FlowersAlbumModel("Flowers", "headflowersn", R.drawable.headflowersn);
            FlowersAlbum.this.flowersAlbumModelsList.add(wallpaperAlbum);
            wallpaperAlbum = new FlowersAlbumModel("Flowers", "headflowerso", R.drawable.headflowerso);
            FlowersAlbum.this.flowersAlbumModelsList.add(wallpaperAlbum);
            wallpaperAlbum = new FlowersAlbumModel("Flowers", "headflowersp", R.drawable.headflowersp);
            FlowersAlbum.this.flowersAlbumModelsList.add(wallpaperAlbum);
            wallpaperAlbum = new FlowersAlbumModel("Flowers", "headflowersq", R.drawable.headflowersq);
            FlowersAlbum.this.flowersAlbumModelsList.add(wallpaperAlbum);
            wallpaperAlbum = new FlowersAlbumModel("Flowers", "headflowersr", R.drawable.headflowersr);
            FlowersAlbum.this.flowersAlbumModelsList.add(wallpaperAlbum);
            wallpaperAlbum = new FlowersAlbumModel("Flowers", "headflowerss", R.drawable.headflowerss);
            FlowersAlbum.this.flowersAlbumModelsList.add(wallpaperAlbum);
            wallpaperAlbum = new FlowersAlbumModel("Flowers", "headflowerst", R.drawable.headflowerst);
            FlowersAlbum.this.flowersAlbumModelsList.add(wallpaperAlbum);
            wallpaperAlbum = new FlowersAlbumModel("Flowers", "headflowersu", R.drawable.headflowersu);
            FlowersAlbum.this.flowersAlbumModelsList.add(wallpaperAlbum);
            wallpaperAlbum = new FlowersAlbumModel("Flowers", "headflowersv", R.drawable.headflowersv);
            FlowersAlbum.this.flowersAlbumModelsList.add(wallpaperAlbum);
            wallpaperAlbum = new FlowersAlbumModel("Flowers", "headflowersw", R.drawable.headflowersw);
            FlowersAlbum.this.flowersAlbumModelsList.add(wallpaperAlbum);
            wallpaperAlbum = new FlowersAlbumModel("Flowers", "headflowersx", R.drawable.headflowersx);
            FlowersAlbum.this.flowersAlbumModelsList.add(wallpaperAlbum);
        }
        catch (Exception e) {}
    }
}
