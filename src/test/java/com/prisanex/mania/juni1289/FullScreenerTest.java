/*
 * Robolectric tests reach the full-screen image the way a user would. Each starts at the splash,
 * taps an album card on the index, then taps a thumbnail in that album's grid. The tests check the
 * image, the album name and the colour the screen shows, saving to external or internal storage, a
 * save that fails, and setting the wallpaper. The open helper relaunches the whole app on every
 * call and records the main screen in the main field. The save tests later read that field for
 * broadcasts and the internal files folder.
 */
package com.prisanex.mania.juni1289;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisanex.mania.juni1289.fragments.fullscreen.FullScreener;
import com.prisanex.mania.juni1289.mainscreen.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FullScreenerTest {
    /**
     * Holds the main screen from the latest open call; the save test reads its broadcasts and its
     * files folder, so it must be the one the FullScreener was started from.
     */
    private MainActivity main;

    // from the app's start: an album card on the index, then a thumbnail in its grid
    private FullScreener open(int album, int thumbnail) throws Exception {
        main = (MainActivity) AppDriver.launch();
        RecyclerView albums = main.findViewById(R.id.recycler_view);
        AppDriver.tap(main, albums, albums.getChildAt(album));
        // GRIDS is in index order, so the album position also picks the grid's view id.
        RecyclerView grid = main.findViewById(MainScreenTest.GRIDS[album]);
        AppDriver.tap(main, grid, grid.getChildAt(thumbnail));
        // startNext reads the last intent the main screen started, so the thumbnail tap must have
        // started the FullScreener or this cast fails.
        return (FullScreener) AppDriver.startNext(main);
    }

    @Test
    public void aThumbnailOpensItsFullImageWithTheAlbumNameAndColour() throws Exception {
        // Album 4 is the fifth card, Pastel Drawings, and thumbnail 0 is its first image.
        assertShows(open(4, 0), R.drawable.pastela, "Pastel Drawings", R.color.redColor);
        // far down the grid, reached by dragging it
        FullScreener screen = open(0, 43);
        assertShows(screen, R.drawable.abstractzr, "Abstract", R.color.darkteapinkColor);
        // A back key press on the full-screen image must finish that activity.
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(screen.isFinishing());
    }

    private static void assertShows(FullScreener screen, int image, String album, int colour) {
        ImageView full = screen.findViewById(R.id.fullimage);
        TextView name = screen.findViewById(R.id.album_title_text);
        // Compares the resource id the shown bitmap was decoded from, not pixel data.
        assertEquals(image, shadowOf(((BitmapDrawable) full.getDrawable()).getBitmap()).getCreatedFromResId());
        assertEquals(album, name.getText().toString());
        // The line under the title takes the album's colour.
        assertEquals(screen.getColor(colour), ((ColorDrawable) screen.findViewById(R.id.lowerline).getBackground()).getColor());
    }

    @Test
    public void saveWritesAJpegToPicturesOrElseToInternalFiles() throws Exception {
        // Runs any AsyncTask the save starts inline on the calling thread, so the file exists once
        // idle(0) returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        FullScreener screen = open(1, 0);
        screen.findViewById(R.id.downloader).performClick();
        AppDriver.idle(0);
        // External storage is mounted, so the image must land in a "PicSeL Wallpapers" folder
        // under the public Pictures directory.
        File saved = assertSavedJpeg(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "PicSeL Wallpapers"));
        assertEquals("Image Saved!", ShadowToast.getTextOfLatestToast());
        // Takes the latest broadcast, which must ask the media scanner to index exactly the saved
        // file.
        List<Intent> broadcasts = shadowOf(main).getBroadcastIntents();
        Intent scan = broadcasts.get(broadcasts.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(saved), scan.getData());

        // With external storage reported removed, the same button must fall back to a folder in
        // the app's internal files dir; the one-file check there also shows the first save did not
        // go there.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        screen.findViewById(R.id.downloader).performClick();
        AppDriver.idle(0);
        assertSavedJpeg(new File(main.getFilesDir(), "PicSeL Wallpapers (internal)"));
    }

    @Test
    public void aSaveThatWritesNothingDoesNotSayImageSaved() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // a file where the app's folder should be, so the folder cannot be made
        assertTrue(new File(pictures, "PicSeL Wallpapers").createNewFile());
        open(1, 0).findViewById(R.id.downloader).performClick();
        AppDriver.idle(0);
        // The blocked folder makes the save fail, and the toast must say so.
        assertEquals("Image Not Saved!", ShadowToast.getTextOfLatestToast());
    }

    private static File assertSavedJpeg(File folder) throws Exception {
        File[] files = folder.listFiles();
        // listFiles gives null for a missing folder, so this line also fails if the folder was
        // never made; exactly one file means one click wrote one image.
        assertEquals(1, files.length);
        // A name such as PicSeL_12345678_123456.jpg passes: 8 digits, an underscore, then 6
        // digits.
        assertTrue(files[0].getName(), files[0].getName().matches("PicSeL_\\d{8}_\\d{6}\\.jpg"));
        try (InputStream in = new FileInputStream(files[0])) {
            // 0xFF 0xD8 is the JPEG start-of-image marker, so the file holds JPEG data and not
            // just a .jpg name.
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
        return files[0];
    }

    @Test
    public void setMakesTheImageScaledToTheScreenTheWallpaper() throws Exception {
        FullScreener screen = open(2, 0);
        screen.findViewById(R.id.setteraswall).performClick();
        // Reads the system wallpaper bitmap the WallpaperManager shadow recorded.
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(screen)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        DisplayMetrics metrics = screen.getResources().getDisplayMetrics();
        // Both sides must equal the display's pixel size exactly, so the image is scaled to the
        // screen.
        assertEquals(metrics.widthPixels, wallpaper.getWidth());
        assertEquals(metrics.heightPixels, wallpaper.getHeight());
        assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());
    }
}
