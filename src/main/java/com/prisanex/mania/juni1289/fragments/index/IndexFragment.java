/*
 * Builds the home screen: it inflates the layout, hands a banner container to the inherited
 * showAdd, lists wallpaper albums in a horizontal RecyclerView and wires four image buttons. The
 * rate, share and more-apps buttons open outside activities and share one tap timestamp, so a tap
 * on any of them blocks all three for a second. Album taps pass from MyRecyclerViewClickListener,
 * which uses a GestureDetector to recognise a tap, to a ClickListener that matches the album title
 * and swaps the matching fragment into R.id.content_placer with a back-stack entry. prepareAlbums
 * runs last and fills the same list instance given to the adapter.
 */
package com.prisanex.mania.juni1289.fragments.index;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.InterstitialAd;
import com.prisanex.mania.juni1289.R;
import com.prisanex.mania.juni1289.aboutus.AboutUsClass;
import com.prisanex.mania.juni1289.adapters.WallpaperAlbumsAdapter;
import com.prisanex.mania.juni1289.classes.WallpaperAlbums;
import com.prisanex.mania.juni1289.comic.ads.AdIntegration;
import com.prisanex.mania.juni1289.comic.ads.PreLoadIntersitial;
import com.prisanex.mania.juni1289.fragments.abstractalbum.AbstractAlbum;
import com.prisanex.mania.juni1289.fragments.flowers.FlowersAlbum;
import com.prisanex.mania.juni1289.fragments.organism.OrganismsAlbum;
import com.prisanex.mania.juni1289.fragments.pasteldrawings.PastelDrawingsAlbum;
import com.prisanex.mania.juni1289.fragments.scene.SceneAlbum;
import com.prisanex.mania.juni1289.mainscreen.MainActivity;

import java.util.ArrayList;

public class IndexFragment extends AdIntegration {
    private ImageView imageRateApp,imageAppShare,imageMoreApps,imageAboutUs;
    private FragmentTransaction ft;
    private Fragment fr;
    private RecyclerView recyclerView;
    private WallpaperAlbumsAdapter albumsAdapter;
    /**
     * Shared by the adapter and the tap handler: a tapped row's position is used directly as an
     * index here, so list order must match display order.
     */
    private ArrayList<WallpaperAlbums> albumsList = new ArrayList<>();
    /**
     * Time of the last accepted tap on rate, share or more-apps, from elapsedRealtime. Example:
     * accepted at 5000 ms, a tap at 5600 gives 600 < 1000 and is dropped, while a tap at 6200
     * passes.
     */
    private long mLastClickTime = 0;
    protected final String EXCEPTION_KEY       = "xception";

    private PreLoadIntersitial ad;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_index, container, false);


        // A new interstitial holder is made for each view; only the about button reads it.
        ad = new PreLoadIntersitial(getContext());

        super.showAdd(getContext(),(LinearLayout)view.findViewById(R.id.linearadIndex),true);
        imageAppShare = (ImageView)view.findViewById(R.id.appsharer);
        imageMoreApps = (ImageView)view.findViewById(R.id.moreapper);
        imageRateApp = (ImageView)view.findViewById(R.id.rate);
        imageAboutUs = (ImageView)view.findViewById(R.id.abouter);

        // The fragment object outlives its view when another fragment replaces it on the back
        // stack, so onCreateView runs again on return; without this clear the five albums would be
        // appended a second time.
        albumsList.clear();
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

        albumsAdapter = new WallpaperAlbumsAdapter(albumsList);
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(albumsAdapter);

        imageRateApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ignore taps within a second of the previous one
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                // The time is stored only after the check passes, so dropped taps do not push the
                // window further out.
                mLastClickTime = SystemClock.elapsedRealtime();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.app")));
                // Uses the static activity reference to apply the fade to the activity just
                // started.
                MainActivity.mainActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

        imageAppShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                Intent sharingIntent = new Intent(Intent.ACTION_SEND) ;
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "PicSeL");
                // The link uses the running package name, so it follows whatever application id
                // the app is built with.
                sharingIntent.putExtra(Intent.EXTRA_TEXT, "I have just found this interesting application "+ "\"PicSeL" + "\"" + " - Download here: https://play.google.com/store/apps/details?id=" + MainActivity.mainContext.getPackageName());
                // The chooser makes the system show the app picker on every share, rather than a
                // remembered default.
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
                MainActivity.mainActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

            }
        });


        imageMoreApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID")));
                MainActivity.mainActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

            }
        });

        // This button has no one-second check and does not touch mLastClickTime.
        imageAboutUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                InterstitialAd adder1= ad.getAd();
                // The ad is shown only if it has finished loading; either way the about screen
                // replaces this fragment straight after.
                if(adder1.isLoaded()){
                    adder1.show();
                }

                fr = new AboutUsClass();
                // addToBackStack(null) lets Back pop to this index screen, which rebuilds its view
                // through onCreateView.
                ft = getFragmentManager().beginTransaction().addToBackStack(null);
                ft.replace(R.id.content_placer, fr).commit();
                MainActivity.mainActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

        recyclerView.addOnItemTouchListener(new IndexFragment.MyRecyclerViewClickListener(getContext(), recyclerView, new IndexFragment.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The position comes from the touch listener's hit test on the child under the
                // finger.
                WallpaperAlbums wallpaperAlbums = albumsList.get(position);

                // Titles must match the strings in prepareAlbums, case ignored; a title with no
                // branch does nothing. The checks are separate ifs, but since the five titles
                // differ, at most one fires.
                if(wallpaperAlbums.getTitle().equalsIgnoreCase("Abstract")) {
                    fr = new AbstractAlbum();
                    ft = getFragmentManager().beginTransaction().addToBackStack(null);
                    ft.replace(R.id.content_placer, fr).commit();
                }

                if(wallpaperAlbums.getTitle().equalsIgnoreCase("Scenery")) {
                    fr = new SceneAlbum();
                    ft = getFragmentManager().beginTransaction().addToBackStack(null);
                    ft.replace(R.id.content_placer, fr).commit();
                }

                if(wallpaperAlbums.getTitle().equalsIgnoreCase("Fake Organisms")) {
                    fr = new OrganismsAlbum();
                    ft = getFragmentManager().beginTransaction().addToBackStack(null);
                    ft.replace(R.id.content_placer, fr).commit();
                }

                if(wallpaperAlbums.getTitle().equalsIgnoreCase("Flowers")) {
                    fr = new FlowersAlbum();
                    ft = getFragmentManager().beginTransaction().addToBackStack(null);
                    ft.replace(R.id.content_placer, fr).commit();
                }

                if(wallpaperAlbums.getTitle().equalsIgnoreCase("Pastel Drawings")) {
                    fr = new PastelDrawingsAlbum();
                    ft = getFragmentManager().beginTransaction().addToBackStack(null);
                    ft.replace(R.id.content_placer, fr).commit();
                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        // Runs after the adapter and listeners are set; the adapter received this same list
        // object.
        prepareAlbums();
        return view;
    }

    private void prepareAlbums(){
        try{
            // Five albums, each with a title, a date string and a header drawable, fill positions
            // 0 to 4 in this order.
            WallpaperAlbums album = new WallpaperAlbums("Abstract", "31-August-2016", R.drawable.abstractalbumhead);
            albumsList.add(album);

            album = new WallpaperAlbums("Scenery", "2-September-2016", R.drawable.sceneryalbumhead);
            albumsList.add(album);

            album = new WallpaperAlbums("Fake Organisms", "3-September-2016", R.drawable.organalbumhead);
            albumsList.add(album);

            album = new WallpaperAlbums("Flowers", "22-September-2016", R.drawable.flowersm);
            albumsList.add(album);

            album = new WallpaperAlbums("Pastel Drawings", "22-September-2016", R.drawable.pastela);
            albumsList.add(album);

        }catch (Exception e){

        }

    }
    /**
     * Callback through which the touch listener reports the view and adapter position of a tap or
     * long press.
     */
    public static interface ClickListener {
        public void onClick(View view, int position);

        public void onLongClick(View view, int position);
    }

    /**
     * Watches touches on the RecyclerView without consuming them, turning gestures on a child row
     * into ClickListener calls.
     */
    public static class MyRecyclerViewClickListener implements RecyclerView.OnItemTouchListener {

        private GestureDetector gesture;
        private IndexFragment.ClickListener clicker;

        public MyRecyclerViewClickListener(Context context, final RecyclerView recycler_view, final IndexFragment.ClickListener clicker) {

            this.clicker = clicker;
            // Returning true here makes gesture.onTouchEvent return true on the finger-up of a
            // single tap, which onInterceptTouchEvent treats as the click signal.
            gesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    // Fires from the detector while the finger is still down and resolves the row
                    // by the same hit test as a tap.
                    View child = recycler_view.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && clicker != null) {
                        clicker.onLongClick(child, recycler_view.getChildPosition(child));
                    }
                }
            });

        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            // Short-circuit order matters: the detector only receives events that land on a child,
            // so a touch starting in a gap between rows never reaches it.
            if (child != null && clicker != null && gesture.onTouchEvent(e)) {
                clicker.onClick(child, rv.getChildPosition(child));
            }
            // Returning false leaves every event to the RecyclerView so scrolling keeps working,
            // and onTouchEvent below is therefore never called.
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
