/*
 * Builds a screen with an ad container above a two-column grid of fixed album entries. It asks the
 * inherited ad helper to fill that container, then creates the adapter over the shared albumsList
 * and attaches it to the grid. After that, prepareAlbums appends 71 entries to the same list.
 * Touches on the grid pass through MyRecyclerViewClickListener, which feeds them to a
 * GestureDetector and reports taps and long presses, with the child view and its position, to a
 * ClickListener. The listener registered here has empty bodies, so touches are recognised but
 * change nothing.
 */
package com.prisanex.mania.juni1289.fragments.abstractalbum;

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
import com.prisanex.mania.juni1289.adapters.AbstractAlbumAdapter;
import com.prisanex.mania.juni1289.classes.AbstractAlbumModel;
import com.prisanex.mania.juni1289.comic.ads.AdIntegration;

import java.util.ArrayList;

public class AbstractAlbum extends AdIntegration {

    /**
     * Created once per fragment instance, not once per view, so it keeps its entries if
     * onCreateView runs again for the same instance. onCreateView and prepareAlbums share this one
     * list, and the adapter receives the same reference.
     */
    private ArrayList<AbstractAlbumModel> albumsList = new ArrayList<>();
    private RecyclerView recyclerView;
    private AbstractAlbumAdapter albumsAdapter;

    protected final String EXCEPTION_KEY = "xception";

    /**
     * Order matters: inflate, show the ad, clear the list, wire the grid to the adapter, then fill
     * the list the adapter was given.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself; passing container still lets the root pick up layout params that fit
        // it.
        View view = inflater.inflate(R.layout.abstract_album_layout, container, false);

        // The cast requires the view with id abstractads to be a LinearLayout in
        // abstract_album_layout; any other type throws ClassCastException here, before the grid is
        // set up.
        super.showAdd(getContext() ,(LinearLayout) view.findViewById(R.id.abstractads), true);

        // Without this clear, a second view creation for the same fragment would append another 71
        // entries, showing 142 tiles with each image twice.
        albumsList.clear();

        recyclerView = (RecyclerView) view.findViewById(R.id.abstract_recycler_view);

        // The adapter holds this list reference, so entries added later by prepareAlbums are the
        // ones it serves.
        albumsAdapter = new AbstractAlbumAdapter(albumsList);

        // A span count of 2 lays entries out two per row, so 71 entries fill 36 rows, and the last
        // row holds a single tile.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(albumsAdapter);
        // Both callbacks are empty, so taps and long presses on tiles are detected but trigger
        // nothing.
        recyclerView.addOnItemTouchListener(new MyRecyclerViewClickListener(getContext(), recyclerView, new ClickListener() {
            @Override
            public void onClick(View view, int position) {

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        // Runs after setAdapter but before the view is returned, so the list is already filled
        // when this method finishes.
        prepareAlbums();

        return view;
    }

    /**
     * Appends entries in a fixed order, each with the title "Abstract", a name string and the
     * drawable with the same name. List order is grid order: headabstracta is index 0 (row 0,
     * left) and headabstractb is index 1 (row 0, right). If any step throws, the empty catch
     * swallows it, keeps the entries already added and skips the rest.
     */
    private void prepareAlbums() {

        try{
            AbstractAlbumModel wallpaperAlbum = new AbstractAlbumModel("Abstract", "headabstracta", R.drawable.headabstracta);
            albumsList.add(wallpaperAlbum);

            wallpaperAlbum = new AbstractAlbumModel("Abstract", "headabstractb", R.drawable.headabstractb);
            albumsList.add(wallpaperAlbum);

            wallpaperAlbum = new AbstractAlbumModel("Abstract", "headabstractc", R.drawable.headabstractc);
            albumsList.add(wallpaperAlbum);

            wallpaperAlbum = new AbstractAlbumModel("Abstract", "headabstractd", R.drawable.headabstractd);
            albumsList.add(wallpaperAlbum);

            wallpaperAlbum = new AbstractAlbumModel("Abstract", "headabstracte", R.drawable.headabstracte);
            albumsList.add(wallpaperAlbum);

            wallpaperAlbum = new AbstractAlbumModel("Abstract", "headabstractf", R.drawable.headabstractf);
            albumsList.add(wallpaperAlbum);

            wallpaperAlbum = new AbstractAlbumModel("Abstract", "headabstractg", R.drawable.headabstractg);
            albumsList.add(wallpaperAlbum);

            wallpaperAlbum = new AbstractAlbumModel("Abstract", "headabstracth", R.drawable.headabstracth);
            albumsList.add(wallpaperAlbum);

            wallpaperAlbum = new AbstractAlbumModel("Abstract", "headabstracti", R.drawable.headabstracti);
            albumsList.add(wallpaperAlbum);

            wallpaperAlbum = new AbstractAlbumModel("Abstract", "headabstractj", R.drawable.headabstractj);
            albumsList.add(wallpaperAlbum);

            wallpaperAlbum = new AbstractAlbumModel("Abstract", "headabstractk", R.drawable.headabstractk);
            albumsList.add(wallpaperAlbum);

            wallpaperAlbum = new AbstractAlbumModel("Abstract", "headabstractl", R.drawable.headabstractl);
            albumsList.add(wallpaperAlbum);

            wallpaperAlbum = new AbstractAlbumModel("Abstract", "headabstractm", R.drawable.headabstractm);
            albumsList.add(wallpaperAlbum);

            wallpaperAlbum = new AbstractAlbumModel("Abstract", "headabstractn", R.drawable.headabstractn);
            albumsList.add(wallpaperAlbum);

            wallpaperAlbum = new AbstractAlbumModel("Abstract", "headabstracto", R.drawable.headabstracto);
            albumsList.add(wallpaperAlbum);

            wallpaperAlbum = new AbstractAlbumModel("Abstract", "headabstractp", R.drawable.headabstractp);
            albumsList.add(wallpaperAlbum);

            wallpaperAlbum = new AbstractAlbumModel("Abstract", "headabstractq", R.drawable.headabstractq);
            albumsList.add(wallpaperAlbum);

            wallpaperAlbum = new AbstractAlbumModel("Abstract", "headabstractr", R.drawable.headabstractr);
            albumsList.add(wallpaperAlbum);

            wallpaperAlbum = new AbstractAlbumModel("Abstract", "headabstracts", R.drawable.headabstracts);
            albumsList.add(wallpaperAlbum);

            wallpaperAlbum = new AbstractAlbumModel("Abstract", "headabstractt", R.drawable.headabstractt);
            albumsList.add(wallpaperAlbum);

            wallpaperAlbum = new AbstractAlbumModel("Abstract", "headabstractu", R.drawable.headabstractu);
            albumsList.add(wallpaperAlbum);

            wallpaperAlbum = new AbstractAlbumModel("Abstract", "headabstractv", R.drawable.headabstractv);
            albumsList.add(wallpaperAlbum);

            wallpaperAlbum = new AbstractAlbumModel("Abstract", "headabstractw", R.drawable.headabstractw);
            albumsList.add(wallpaperAlbum);

            wallpaperAlbum = new AbstractAlbumModel("Abstract", "headabstractx", R.drawable.headabstractx);
            albumsList.add(wallpaperAlbum);

            wallpaperAlbum = new AbstractAlbumModel("Abstract", "headabstracty", R.drawable.headabstracty);
            albumsList.add(wallpaperAlbum);

            wallpaperAlbum = new AbstractAlbumModel("Abstract", "headabstractz", R.drawable.headabstractz);
            albumsList.add(wallpaperAlbum);

            // After the single letters a to z (indexes 0 to 25), names continue with za to zz, so
            // za is index 26 and lands in row 13, left column.
            wallpaperAlbum = new AbstractAlbumModel("Abstract", "headabstractza", R.drawable.headabstractza);
            albumsList.add(wallpaperAlbum);

            wallpaperAlbum = new AbstractAlbumModel("Abstract", "headabstractzb", R.drawable.headabstractzb);
            albumsList.add(wallpaperAlbum);

            wallpaperAlbum = new AbstractAlbumModel("Abstract", "headabstractzc", R.drawable.headabstractzc);
            albumsList.add(wallpaperAlbum);

            wallpaperAlbum = new AbstractAlbumModel("Abstract", "headabstractzd", R.drawable.headabstractzd);
            albumsList.add(wallpaperAlbum);

            wallpaperAlbum = new AbstractAlbumModel("Abstract", "headabstractze", R.drawable.headabstractze);
            albumsList.add(wallpaperAlbum);

            wallpaperAlbum = new AbstractAlbumModel("Abstract", "headabstractzf", R.drawable.headabstractzf);
            albumsList.add(wallpaperAlbum);

            wallpaperAlbum = new AbstractAlbumModel("Abstract", "headabstractzg", R.drawable.headabstractzg);
            albumsList.add(wallpaperAlbum);

            wallpaperAlbum = new AbstractAlbumModel("Abstract", "headabstractzh", R.drawable.headabstractzh);
            albumsList.add(wallpaperAlbum);

            wallpaperAlbum = new AbstractAlbumModel("Abstract", "headabstractzi", R.drawable.headabstractzi);
            albumsList.add(wallpaperAlbum);

            wallpaperAlbum = new AbstractAlbumModel("Abstract", "headabstractzj", R.drawable.headabstractzj);
            albumsList.add(wallpaperAlbum);

            wallpaperAlbum = new AbstractAlbumModel("Abstract", "headabstractzk", R.drawable.headabstractzk);
            albumsList.add(wallpaperAlbum);

            wallpaperAlbum = new AbstractAlbumModel("Abstract", "headabstractzl", R.drawable.headabstractzl);
            albumsList.add(wallpaperAlbum);

            wallpaperAlbum = new AbstractAlbumModel("Abstract", "headabstractzm", R.drawable.headabstractzm);
            albumsList.add(wallpaperAlbum);

            wallpaperAlbum = new AbstractAlbumModel("Abstract", "headabstractzn", R.drawable.headabstractzn);
            albumsList.add(wallpaperAlbum);

            wallpaperAlbum = new AbstractAlbumModel("Abstract", "headabstractzo", R.drawable.headabstractzo);
            albumsList.add(wallpaperAlbum);

            wallpaperAlbum = new AbstractAlbumModel("Abstract", "headabstractzp", R.drawable.headabstractzp);
            albumsList.add(wallpaperAlbum);

            wallpaperAlbum = new AbstractAlbumModel("Abstract", "headabstractzq", R.drawable.headabstractzq);
            albumsList.add(wallpaperAlbum);

            wallpaperAlbum = new AbstractAlbumModel("Abstract", "headabstractzr", R.drawable.headabstractzr);
            albumsList.add(wallpaperAlbum);

            wallpaperAlbum = new AbstractAlbumModel("Abstract", "headabstractzs", R.drawable.headabstractzs);
            albumsList.add(wallpaperAlbum);

            wallpaperAlbum = new AbstractAlbumModel("Abstract", "headabstractzt", R.drawable.headabstractzt);
            albumsList.add(wallpaperAlbum);

            wallpaperAlbum = new AbstractAlbumModel("Abstract", "headabstractzu", R.drawable.headabstractzu);
            albumsList.add(wallpaperAlbum);

            wallpaperAlbum = new AbstractAlbumModel("Abstract", "headabstractzv", R.drawable.headabstractzv);
            albumsList.add(wallpaperAlbum);

            wallpaperAlbum = new AbstractAlbumModel("Abstract", "headabstractzw", R.drawable.headabstractzw);
            albumsList.add(wallpaperAlbum);

            wallpaperAlbum = new AbstractAlbumModel("Abstract", "headabstractzx", R.drawable.headabstractzx);
            albumsList.add(wallpaperAlbum);

            wallpaperAlbum = new AbstractAlbumModel("Abstract", "headabstractzy", R.drawable.headabstractzy);
            albumsList.add(wallpaperAlbum);

            wallpaperAlbum = new AbstractAlbumModel("Abstract", "headabstractzz", R.drawable.headabstractzz);
            albumsList.add(wallpaperAlbum);

            // The third run, zza to zzs, starts at index 52. zzs at index 70 is the last entry and
            // the lone tile in row 35.
            wallpaperAlbum = new AbstractAlbumModel("Abstract", "headabstractzza", R.drawable.headabstractzza);
            albumsList.add(wallpaperAlbum);

            wallpaperAlbum = new AbstractAlbumModel("Abstract", "headabstractzzb", R.drawable.headabstractzzb);
            albumsList.add(wallpaperAlbum);

            wallpaperAlbum = new AbstractAlbumModel("Abstract", "headabstractzzc", R.drawable.headabstractzzc);
            albumsList.add(wallpaperAlbum);

            wallpaperAlbum = new AbstractAlbumModel("Abstract", "headabstractzzd", R.drawable.headabstractzzd);
            albumsList.add(wallpaperAlbum);

            wallpaperAlbum = new AbstractAlbumModel("Abstract", "headabstractzze", R.drawable.headabstractzze);
            albumsList.add(wallpaperAlbum);

            wallpaperAlbum = new AbstractAlbumModel("Abstract", "headabstractzzf", R.drawable.headabstractzzf);
            albumsList.add(wallpaperAlbum);

            wallpaperAlbum = new AbstractAlbumModel("Abstract", "headabstractzzg", R.drawable.headabstractzzg);
            albumsList.add(wallpaperAlbum);

            wallpaperAlbum = new AbstractAlbumModel("Abstract", "headabstractzzh", R.drawable.headabstractzzh);
            albumsList.add(wallpaperAlbum);

            wallpaperAlbum = new AbstractAlbumModel("Abstract", "headabstractzzi", R.drawable.headabstractzzi);
            albumsList.add(wallpaperAlbum);

            wallpaperAlbum = new AbstractAlbumModel("Abstract", "headabstractzzj", R.drawable.headabstractzzj);
            albumsList.add(wallpaperAlbum);

            wallpaperAlbum = new AbstractAlbumModel("Abstract", "headabstractzzk", R.drawable.headabstractzzk);
            albumsList.add(wallpaperAlbum);

            wallpaperAlbum = new AbstractAlbumModel("Abstract", "headabstractzzl", R.drawable.headabstractzzl);
            albumsList.add(wallpaperAlbum);

            wallpaperAlbum = new AbstractAlbumModel("Abstract", "headabstractzzm", R.drawable.headabstractzzm);
            albumsList.add(wallpaperAlbum);

            wallpaperAlbum = new AbstractAlbumModel("Abstract", "headabstractzzn", R.drawable.headabstractzzn);
            albumsList.add(wallpaperAlbum);

            wallpaperAlbum = new AbstractAlbumModel("Abstract", "headabstractzzo", R.drawable.headabstractzzo);
            albumsList.add(wallpaperAlbum);

            wallpaperAlbum = new AbstractAlbumModel("Abstract", "headabstractzzp", R.drawable.headabstractzzp);
            albumsList.add(wallpaperAlbum);

            wallpaperAlbum = new AbstractAlbumModel("Abstract", "headabstractzzq", R.drawable.headabstractzzq);
            albumsList.add(wallpaperAlbum);

            wallpaperAlbum = new AbstractAlbumModel("Abstract", "headabstractzzr", R.drawable.headabstractzzr);
            albumsList.add(wallpaperAlbum);

            wallpaperAlbum = new AbstractAlbumModel("Abstract", "headabstractzzs", R.drawable.headabstractzzs);
            albumsList.add(wallpaperAlbum);

        }catch (Exception e){

        }
    }

    /**
     * RecyclerView item click listener
     */
    public static interface ClickListener {
        /**
         * position is the value RecyclerView.getChildPosition returns for the touched child view.
         */
        public void onClick(View view, int position);
        /**
         * Called from the detector's long-press callback, using the view under the point where the
         * press began.
         */
        public void onLongClick(View view, int position);
    }


    /**
     * Only watches events that RecyclerView offers for interception and always declines them, so
     * scrolling and the children's own touch handling keep working.
     */
    public static class MyRecyclerViewClickListener implements RecyclerView.OnItemTouchListener {

        /**
         * Fed from onInterceptTouchEvent; it decides whether an event finished a single tap or
         * became a long press.
         */
        private GestureDetector gesture;
        /**
         * May be null; both reporting paths check it before calling.
         */
        private ClickListener clicker;

        /**
         * recycler_view is final because the anonymous gesture listener captures it to find the
         * pressed child when a long press fires.
         */
        public MyRecyclerViewClickListener(Context context, final RecyclerView recycler_view, final ClickListener clicker) {
            this.clicker = clicker;
            gesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

                // Returning true makes gesture.onTouchEvent return true for the ACTION_UP that
                // ends a tap, which is what fires onClick in onInterceptTouchEvent.
                // SimpleOnGestureListener's default returns false, so without this override no
                // click would be reported.
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

                // GestureDetector calls this after its long-press timeout with the original down
                // event, so the child lookup uses where the finger first touched.
                @Override
                public void onLongPress(MotionEvent e) {
                    View child = recycler_view.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && clicker != null) {
                        clicker.onLongClick(child, recycler_view.getChildPosition(child));
                    }
                }
            });
        }

        /**
         * Short-circuit order means the detector only sees events that land on a child while
         * clicker is non-null, so gestures starting between tiles are never tracked. Example: a
         * down and up on the tile at position 3 with no long press makes gesture.onTouchEvent
         * return true on the up, and onClick receives that child and 3.
         */
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            if (child != null && clicker != null && gesture.onTouchEvent(e)) {
                clicker.onClick(child, rv.getChildPosition(child));
            }
            // Returning false means this listener never takes over the gesture; RecyclerView keeps
            // handling scroll and fling itself.
            return false;
        }

        /**
         * Left empty because RecyclerView only sends events here after onInterceptTouchEvent has
         * returned true, which this class never does.
         */
        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {

        }

        /**
         * Empty, so a child's request to stop interception is not recorded here, and this listener
         * keeps seeing events through onInterceptTouchEvent.
         */
        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }

    }

}
