/*
 * Shows a two-column grid of fixed organism images under a banner ad that is handed to the
 * inherited showAdd. onCreateView clears the list, binds an adapter over it, sets a two-span
 * GridLayoutManager and attaches a touch listener, and prepareAlbums then adds twenty entries to
 * that same list. The nested listener recognises taps and long presses exactly like the index
 * screen's, but both callbacks given here are empty, so touching an image triggers nothing.
 */
package com.prisanex.mania.juni1289.fragments.organism;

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
import com.prisanex.mania.juni1289.adapters.OrganismsAlbumAdapter;
import com.prisanex.mania.juni1289.classes.OrganismsAlbumModel;
import com.prisanex.mania.juni1289.comic.ads.AdIntegration;

import java.util.ArrayList;

public class OrganismsAlbum extends AdIntegration {

    private RecyclerView recyclerView;
    /**
     * Passed to the adapter; its order is the grid order, filled left to right two per row.
     */
    private ArrayList<OrganismsAlbumModel> organismsAlbumModelsList = new ArrayList<>();
    private OrganismsAlbumAdapter organismsAlbumAdapter;
    protected final String EXCEPTION_KEY       = "xception";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.organism_album_layout, container, false);

        super.showAdd(getContext(),(LinearLayout)view.findViewById(R.id.organismads),true);
        // Needed because the fragment can outlive its view on the back stack; without it a return
        // visit would add the twenty entries again.
        organismsAlbumModelsList.clear();
        recyclerView = (RecyclerView) view.findViewById(R.id.organism_recycler_view);

        organismsAlbumAdapter = new OrganismsAlbumAdapter(organismsAlbumModelsList);
        // Span count 2 gives two images per row, so twenty entries make ten rows.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(organismsAlbumAdapter);

        // Both callbacks are left empty, so taps and long presses are recognised but have no
        // effect.
        recyclerView.addOnItemTouchListener(new OrganismsAlbum.MyRecyclerViewClickListener(getContext(), recyclerView, new OrganismsAlbum.ClickListener() {
            @Override
            public void onClick(View view, int position) {

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        // Called after the adapter is attached, adding to the list object the adapter was given.
        prepareAlbums();
        return view;
    }

    private void prepareAlbums()
    {
        try{
            // Each entry has a label, a string and a drawable. Every label is the same, and the
            // second argument repeats the drawable's resource name.
            OrganismsAlbumModel organismsAlbumModel = new OrganismsAlbumModel("Organisms", "headorgana", R.drawable.headorgana);
            organismsAlbumModelsList.add(organismsAlbumModel);

            organismsAlbumModel = new OrganismsAlbumModel("Organisms", "headorganb", R.drawable.headorganb);
            organismsAlbumModelsList.add(organismsAlbumModel);

            organismsAlbumModel = new OrganismsAlbumModel("Organisms", "headorganc", R.drawable.headorganc);
            organismsAlbumModelsList.add(organismsAlbumModel);

            organismsAlbumModel = new OrganismsAlbumModel("Organisms", "headorgand", R.drawable.headorgand);
            organismsAlbumModelsList.add(organismsAlbumModel);

            organismsAlbumModel = new OrganismsAlbumModel("Organisms", "headorgane", R.drawable.headorgane);
            organismsAlbumModelsList.add(organismsAlbumModel);

            organismsAlbumModel = new OrganismsAlbumModel("Organisms", "headorganf", R.drawable.headorganf);
            organismsAlbumModelsList.add(organismsAlbumModel);

            organismsAlbumModel = new OrganismsAlbumModel("Organisms", "headorgang", R.drawable.headorgang);
            organismsAlbumModelsList.add(organismsAlbumModel);

            organismsAlbumModel = new OrganismsAlbumModel("Organisms", "headorganh", R.drawable.headorganh);
            organismsAlbumModelsList.add(organismsAlbumModel);

            organismsAlbumModel = new OrganismsAlbumModel("Organisms", "headorgani", R.drawable.headorgani);
            organismsAlbumModelsList.add(organismsAlbumModel);

            organismsAlbumModel = new OrganismsAlbumModel("Organisms", "headorganj", R.drawable.headorganj);
            organismsAlbumModelsList.add(organismsAlbumModel);

            organismsAlbumModel = new OrganismsAlbumModel("Organisms", "headorgank", R.drawable.headorgank);
            organismsAlbumModelsList.add(organismsAlbumModel);

            organismsAlbumModel = new OrganismsAlbumModel("Organisms", "headorganl", R.drawable.headorganl);
            organismsAlbumModelsList.add(organismsAlbumModel);

            organismsAlbumModel = new OrganismsAlbumModel("Organisms", "headorganm", R.drawable.headorganm);
            organismsAlbumModelsList.add(organismsAlbumModel);

            organismsAlbumModel = new OrganismsAlbumModel("Organisms", "headorgann", R.drawable.headorgann);
            organismsAlbumModelsList.add(organismsAlbumModel);

            organismsAlbumModel = new OrganismsAlbumModel("Organisms", "headorgano", R.drawable.headorgano);
            organismsAlbumModelsList.add(organismsAlbumModel);

            organismsAlbumModel = new OrganismsAlbumModel("Organisms", "headorganp", R.drawable.headorganp);
            organismsAlbumModelsList.add(organismsAlbumModel);

            organismsAlbumModel = new OrganismsAlbumModel("Organisms", "headorganq", R.drawable.headorganq);
            organismsAlbumModelsList.add(organismsAlbumModel);

            organismsAlbumModel = new OrganismsAlbumModel("Organisms", "headorganr", R.drawable.headorganr);
            organismsAlbumModelsList.add(organismsAlbumModel);

            organismsAlbumModel = new OrganismsAlbumModel("Organisms", "headorgans", R.drawable.headorgans);
            organismsAlbumModelsList.add(organismsAlbumModel);

            organismsAlbumModel = new OrganismsAlbumModel("Organisms", "headorgant", R.drawable.headorgant);
            organismsAlbumModelsList.add(organismsAlbumModel);

        }catch (Exception e){

        }

    }

    /**
     * Same contract as the index screen's interface but a separate type, so the two listeners
     * cannot be swapped.
     */
    public static interface ClickListener {
        public void onClick(View view, int position);

        public void onLongClick(View view, int position);
    }

    /**
     * Turns touches on a grid cell into ClickListener calls without consuming them.
     */
    public static class MyRecyclerViewClickListener implements RecyclerView.OnItemTouchListener {

        private GestureDetector gesture;
        private OrganismsAlbum.ClickListener clicker;

        public MyRecyclerViewClickListener(Context context, final RecyclerView recycler_view, final OrganismsAlbum.ClickListener clicker) {

            this.clicker = clicker;
            // onSingleTapUp returning true is what makes gesture.onTouchEvent report a finished
            // tap to onInterceptTouchEvent.
            gesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    // Runs while the finger is held and finds the cell under it, skipping the
                    // callback when the press is over empty space.
                    View child = recycler_view.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && clicker != null) {
                        clicker.onLongClick(child, recycler_view.getChildPosition(child));
                    }
                }
            });

        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            // The detector is fed only after a child and a clicker are found, so gestures starting
            // between cells are never tracked.
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            if (child != null && clicker != null && gesture.onTouchEvent(e)) {
                clicker.onClick(child, rv.getChildPosition(child));
            }
            // Always false, so the grid keeps scrolling and onTouchEvent is never reached.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        /**
         * Nothing is done when a child asks the parent to stop intercepting.
         */
        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
    }
}
