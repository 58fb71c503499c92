/*
 * Robolectric tests of the main screen, which is reached each time by launching the app from the
 * splash. The tests cover the index of five album cards, opening each album's grid and coming
 * back, the rate, share and more-apps buttons with their once-a-second limit, the about page, and
 * a banner in every screen's ad strip. Navigation goes through AppDriver taps and back presses.
 * After each back press the main looper is idled so that posted work runs before the next check.
 */
package com.prisanex.mania.juni1289;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.prisanex.mania.juni1289.mainscreen.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Grid view ids in the same order as the index cards; FullScreenerTest indexes into it by
     * album position.
     */
    static final int[] GRIDS = {R.id.abstract_recycler_view, R.id.scenery_recycler_view,
            R.id.organism_recycler_view, R.id.flower_recycler_view, R.id.pastel_recycler_view};
    private MainActivity main;

    @Before
    public void launch() throws Exception {
        // Runs before every test, so each test starts on a freshly launched main screen.
        main = (MainActivity) AppDriver.launch();
    }

    private RecyclerView albums() {
        return main.findViewById(R.id.recycler_view);
    }

    private void openAlbum(int position) {
        AppDriver.tap(main, albums(), albums().getChildAt(position));
    }

    private void back() {
        main.onBackPressed();
        AppDriver.idle(0);
    }

    @Test
    public void indexListsTheFiveAlbumsInOrderTheFirstFourInTheirColours() {
        String[] titles = {"Abstract", "Scenery", "Fake Organisms", "Flowers", "Pastel Drawings"};
        String[] dates = {"31-August-2016", "2-September-2016", "3-September-2016", "22-September-2016", "22-September-2016"};
        int[] icons = {R.drawable.abstractalbumhead, R.drawable.sceneryalbumhead, R.drawable.organalbumhead,
                R.drawable.flowersm, R.drawable.pastela};
        // Only four expected colours, because the fifth card's title has no background at all.
        int[] titleBackgrounds = {Color.YELLOW, Color.argb(0xff, 0, 100, 0), Color.argb(0xff, 255, 64, 129), Color.YELLOW};
        assertEquals(5, albums().getChildCount());
        for (int i = 0; i < 5; i++) {
            TextView title = albums().getChildAt(i).findViewById(R.id.album_title_text);
            TextView date = albums().getChildAt(i).findViewById(R.id.album_date_text);
            ImageView icon = albums().getChildAt(i).findViewById(R.id.album_image);
            assertEquals(titles[i], title.getText().toString());
            assertEquals(dates[i], date.getText().toString());
            // Compares the resource id the icon drawable was created from.
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
            if (i < 4) {
                assertEquals(titleBackgrounds[i], ((ColorDrawable) title.getBackground()).getColor());
            } else {
                assertNull(title.getBackground());
            }
        }
        // The fifth card must start further right than the fourth.
        assertTrue(albums().getChildAt(4).getLeft() > albums().getChildAt(3).getLeft());
    }

    @Test
    public void eachAlbumCardOpensItsGridAndBackReturnsToTheIndex() {
        // Thumbnail counts per album in GRIDS order, checked as child counts.
        int[] thumbnails = {71, 18, 20, 24, 13};
        for (int i = 0; i < 5; i++) {
            openAlbum(i);
            RecyclerView grid = main.findViewById(GRIDS[i]);
            // The album fragment replaced the index in its container, so the index list is gone
            // from the hierarchy.
            assertNull(albums());
            assertEquals(thumbnails[i], grid.getChildCount());
            // The first two thumbnails share a top and the third sits lower, so the first row
            // holds exactly two.
            assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(1).getTop());
            assertTrue(grid.getChildAt(2).getTop() > grid.getChildAt(0).getTop());
            back();
            // After back the grid is removed and the index is rebuilt with all five cards.
            assertNull(main.findViewById(GRIDS[i]));
            assertEquals(5, albums().getChildCount());
        }
    }

    @Test
    public void rateShareAndMoreAppsEachSendTheirIntentOnlyOnceASecond() {
        ShadowActivity shadow = shadowOf(main);
        main.findViewById(R.id.rate).performClick();
        Intent rate = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.app", rate.getDataString());
        // A second rate click and a share click within the same second start nothing, so the limit
        // is shared across buttons.
        main.findViewById(R.id.rate).performClick();
        main.findViewById(R.id.appsharer).performClick();
        assertNull(shadow.getNextStartedActivity());

        // Lets one second pass on the looper clock so the next click is accepted.
        AppDriver.idle(1000);
        main.findViewById(R.id.appsharer).performClick();
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser wraps the actual share intent.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("PicSeL", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // Only the end of the text is fixed: it must finish with the app's store link.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(
                "https://play.google.com/store/apps/details?id=com.prisanex.mania.juni1289"));

        AppDriver.idle(1000);
        main.findViewById(R.id.moreapper).performClick();
        Intent more = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("https://play.google.com/store/apps/dev?id=DEVELOPER_ID", more.getDataString());
        // A repeat click right after more-apps is dropped as well.
        main.findViewById(R.id.moreapper).performClick();
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void aboutReplacesTheIndexInTheAppFontAndBackReturns() {
        // About replaces the index in the same container.
        main.findViewById(R.id.abouter).performClick();
        assertNull(albums());
        int[] texts = {R.id.versiontext, R.id.devtext, R.id.junimanagertext, R.id.junitext,
                R.id.projectmanagertext, R.id.thankstext, R.id.angelcatthankstext};
        for (int id : texts) {
            TextView text = main.findViewById(id);
            // The shadow records the asset path a typeface was made from as its family name.
            assertEquals("fonts/CLAWSNEW.OTF", shadowOf(text.getTypeface()).getFontDescription().getFamilyName());
        }
        back();
        assertNull(main.findViewById(R.id.versiontext));
        assertNotNull(albums());
    }

    @Test
    public void everyScreenAsksForABannerInItsAdStrip() throws Exception {
        int[] strips = {R.id.abstractads, R.id.sceneryads, R.id.organismads, R.id.flowerads, R.id.pastelads};
        // The index has its own ad strip, separate from those of the five albums.
        assertBanner(main.findViewById(R.id.linearadIndex));
        for (int i = 0; i < 5; i++) {
            openAlbum(i);
            assertBanner(main.findViewById(strips[i]));
            back();
        }
        openAlbum(0);
        RecyclerView grid = main.findViewById(GRIDS[0]);
        AppDriver.tap(main, grid, grid.getChildAt(0));
        // The full-screen image's activity has its own strip too.
        assertBanner(AppDriver.startNext(main).findViewById(R.id.fullscreenerads));
    }

    private static void assertBanner(LinearLayout strip) {
        // Exactly one child, an AdView, so a screen adds its banner only once.
        assertEquals(1, strip.getChildCount());
        assertTrue(strip.getChildAt(0) instanceof AdView);
    }
}
