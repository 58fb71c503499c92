/*
 * Shows a two-column grid of thirteen pastel drawing entries in a fragment that also places an ad
 * in its layout. onCreateView inflates the layout and passes the ad container to the inherited
 * showAdd. It then builds the adapter over the fragment's list field and fills that list through
 * prepareAlbums. A nested OnItemTouchListener sends touches over grid cells through a
 * GestureDetector and reports taps and long presses, with the cell's position, to a ClickListener.
 */
package com.prisanex.mania.juni1289.fragments.pasteldrawings;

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
import com.prisanex.mania.juni1289.adapters.PastelDrawingsAlbumAdapter;
import com.prisanex.mania.juni1289.classes.PastelDrawingsAlbumModel;
import com.prisanex.mania.juni1289.comic.ads.AdIntegration;

import java.util.ArrayList;

public class PastelDrawingsAlbum extends AdIntegration {


    /**
     * Passed to the adapter in onCreateView and filled afterwards. As a field it survives when the
     * view is destroyed and recreated on the same fragment instance.
     */
    private ArrayList<PastelDrawingsAlbumModel> pastelAlbumModelsList = new ArrayList<>();
    private PastelDrawingsAlbumAdapter pastelAlbumAdapter;

    private RecyclerView recyclerView;
    protected final String EXCEPTION_KEY = "xception";


    public PastelDrawingsAlbum() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.pastel_album_layout, container, false);

        super.showAdd(getContext(), (LinearLayout) view.findViewById(R.id.pastelads), true);

        // Cleared first because the field outlives the view: without this, each recreated view
        // would append another thirteen entries, giving 26 after the second onCreateView.
        pastelAlbumModelsList.clear();
        recyclerView = (RecyclerView) view.findViewById(R.id.pastel_recycler_view);
        pastelAlbumAdapter = new PastelDrawingsAlbumAdapter(pastelAlbumModelsList);
        // Two cells per row, so the thirteen entries fill six full rows plus a seventh row holding
        // only the last entry.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(pastelAlbumAdapter);

        // Registered before the list is filled, which is fine because positions are read only when
        // a touch happens.
        recyclerView.addOnItemTouchListener(new MyRecyclerViewClickListener(getContext(), recyclerView, new ClickListener() {
            @Override
            public void onClick(View view, int position) {

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        // Runs after setAdapter, so entries are appended, in order, to the same list object the
        // adapter was constructed with.
        prepareAlbums();

        return view;
    }


    /**
     * Appends thirteen entries in order a through m. Each has the same title, a name string equal
     * to its drawable's resource name, and that drawable's id. Index 0 is the top-left cell and
     * index 1 its right neighbour.
     */
    private void prepareAlbums() {
        try {
            PastelDrawingsAlbumModel album = new PastelDrawingsAlbumModel("Pastel Drawings", "headpastela", R.drawable.headpastela);
            pastelAlbumModelsList.add(album);

            album = new PastelDrawingsAlbumModel("Pastel Drawings", "headpastelb", R.drawable.headpastelb);
            pastelAlbumModelsList.add(album);

            album = new PastelDrawingsAlbumModel("Pastel Drawings", "headpastelc", R.drawable.headpastelc);
            pastelAlbumModelsList.add(album);

            album = new PastelDrawingsAlbumModel("Pastel Drawings", "headpasteld", R.drawable.headpasteld);
            pastelAlbumModelsList.add(album);

            album = new PastelDrawingsAlbumModel("Pastel Drawings", "headpastele", R.drawable.headpastele);
            pastelAlbumModelsList.add(album);

            album = new PastelDrawingsAlbumModel("Pastel Drawings", "headpastelf", R.drawable.headpastelf);
            pastelAlbumModelsList.add(album);

            album = new PastelDrawingsAlbumModel("Pastel Drawings", "headpastelg", R.drawable.headpastelg);
            pastelAlbumModelsList.add(album);

            album = new PastelDrawingsAlbumModel("Pastel Drawings", "headpastelh", R.drawable.headpastelh);
            pastelAlbumModelsList.add(album);

            album = new PastelDrawingsAlbumModel("Pastel Drawings", "headpasteli", R.drawable.headpasteli);
            pastelAlbumModelsList.add(album);

            album = new PastelDrawingsAlbumModel("Pastel Drawings", "headpastelj", R.drawable.headpastelj);
            pastelAlbumModelsList.add(album);

            album = new PastelDrawingsAlbumModel("Pastel Drawings", "headpastelk", R.drawable.headpastelk);
            pastelAlbumModelsList.add(album);

            album = new PastelDrawingsAlbumModel("Pastel Drawings", "headpastell", R.drawable.headpastell);
            pastelAlbumModelsList.add(album);

            album = new PastelDrawingsAlbumModel("Pastel Drawings", "headpastelm", R.drawable.headpastelm);
            pastelAlbumModelsList.add(album);

        } catch (Exception e) {

        }
    }


    // Turns taps and long presses on recycler items into ClickListener callbacks
    public static class MyRecyclerViewClickListener implements RecyclerView.OnItemTouchListener {
        /**
         * A null clicker is tolerated because both dispatch paths check it before calling.
         */
        private PastelDrawingsAlbum.ClickListener clicker;
        private GestureDetector gesture;

        public MyRecyclerViewClickListener(Context context, final RecyclerView recycler_view, PastelDrawingsAlbum.ClickListener clicker) {
            this.clicker = clicker;
            // Only onSingleTapUp and onLongPress are overridden; the other SimpleOnGestureListener
            // callbacks keep their false defaults. So the detector reports an event as handled
            // only on the finger-up of a tap.
            gesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Returning true makes gesture.onTouchEvent return true for that up event,
                    // which is what triggers onClick in onInterceptTouchEvent.
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    // The detector fires this while the finger is still down. The cell is looked
                    // up at the press point and skipped if the press falls outside every cell.
                    // Once a long press has fired, the later finger-up is not reported as a tap,
                    // so no onClick follows.
                    View child = recycler_view.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && clicker != null) {
                        clicker.onLongClick(child, recycler_view.getChildPosition(child));
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

            // Events not over a cell never reach the detector, because the condition
            // short-circuits before gesture.onTouchEvent.
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            if (child != null && clicker != null && gesture.onTouchEvent(e)) {
                // Example: a tap on the right cell of the second row gives position 3, the
                // headpasteld entry.
                clicker.onClick(child, rv.getChildPosition(child));
            }
            // Returning false never claims the gesture, so the RecyclerView keeps scrolling and
            // child views still get their touches.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
    }

    /**
     * Both callbacks receive the touched cell view and its position in the adapter.
     */
    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }

}
