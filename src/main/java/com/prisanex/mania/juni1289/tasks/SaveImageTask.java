/*
 * Saves one bitmap as a full-quality JPEG on a background thread. It uses the public Pictures
 * directory when external storage is mounted, and the app's private files directory otherwise.
 * doInBackground builds a timestamped file path, writes the compressed image, asks the media
 * scanner to index it and records the outcome in a field. onPostExecute then runs on the UI thread
 * and shows a toast based on that field. Both storage helpers and the broadcast depend on the
 * static context held by MainActivity.
 */
package com.prisanex.mania.juni1289.tasks;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.prisanex.mania.juni1289.mainscreen.MainActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SaveImageTask extends AsyncTask<Bitmap, Void, Void> {

    /**
     * Type code passed to both file helpers; any other value makes them return null.
     */
    private final int MEDIA_TYPE_IMAGE = 1;
    protected final String EXCEPTION_KEY = "xception";

    private File pictureFile;
    /**
     * Set only after compress returns, so it stays false whenever an exception is caught before
     * that point.
     */
    private boolean saved;

    @Override
    protected Void doInBackground(Bitmap... data) {
        try {
            // MEDIA_MOUNTED means external storage is readable and writable; read-only or absent
            // storage takes the internal branch.
            Boolean isSDPresent = android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);

            if (isSDPresent) {
                this.pictureFile = getExternalOutputMediaFile(MEDIA_TYPE_IMAGE);
                if (this.pictureFile == null) {
                    Log.e(EXCEPTION_KEY, "Error creating media file, check storage internal permissions: ");
                }
            } else {
                this.pictureFile = getInternalOutputMediaFile(MEDIA_TYPE_IMAGE);
                if (this.pictureFile == null) {
                }
            }
            // Only the first bitmap given to execute is written; further arguments are ignored.
            Bitmap wallpaper = data[0];
            FileOutputStream fos = new FileOutputStream(pictureFile);
            // Quality 100 is the top of the 0 to 100 JPEG scale; compress reports false when the
            // bitmap could not be encoded to the stream.
            boolean written = wallpaper.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
            fos.flush();
            // The scan broadcast asks the media scanner to add the new file to the media database.
            notifyMediaStoreScanner(pictureFile);
            saved = written;
        } catch (FileNotFoundException e) {
            Log.d(EXCEPTION_KEY, "File not found: " + e.getMessage());
        } catch (IOException e) {
            Log.d(EXCEPTION_KEY, "Error accessing file: " + e.getMessage());
        } catch (OutOfMemoryError | NullPointerException ex) {

        } catch (RuntimeException rEx) {

        } catch (Exception ex) {

        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        Toast.makeText(MainActivity.mainContext, saved ? "Image Saved!" : "Image Not Saved!", Toast.LENGTH_SHORT).show();
    }

    private void notifyMediaStoreScanner(final File file) {
        try {
            MainActivity.mainContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private File getExternalOutputMediaFile(int type) {
        File mediaFile = null;
        try {
            File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES), "PicSeL Wallpapers");

            // mkdirs also creates any missing parent directories; on failure null is returned and
            // no path is built.
            if (!mediaStorageDir.exists()) {
                if (!mediaStorageDir.mkdirs()) {
                    Log.e(EXCEPTION_KEY, "failed to create directory");
                    return null;
                }
            }
            /* Create a media file name*/
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            // The name joins a prefix, a yyyyMMdd_HHmmss stamp and .jpg, so files sort by creation
            // time to the second.
            if (type == MEDIA_TYPE_IMAGE) {
                mediaFile = new File(mediaStorageDir.getPath() + File.separator +
                        "PicSeL_" + timeStamp + ".jpg");
            } else {
                return null;
            }
        } catch (Exception exp) {
            Log.e(EXCEPTION_KEY, "10 " + exp.toString());
        }
        return mediaFile;
    }

    private File getInternalOutputMediaFile(int type) {
        File mediaFile = null;
        try {
            String intStorageDirectory = MainActivity.mainContext.getFilesDir().toString();
            File mediaStorageDir = new File(intStorageDirectory + "/PicSeL Wallpapers (internal)");
            if (!mediaStorageDir.exists()) {
                // If mkdirs reports failure, a single-level mkdir is attempted; its result is not
                // checked, and the file path is still built.
                if (!mediaStorageDir.mkdirs()) {
                    mediaStorageDir.mkdir();
                }
            }
            /* Create a media file name*/
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            if (type == MEDIA_TYPE_IMAGE) {
                mediaFile = new File(mediaStorageDir.getPath() + File.separator +
                        "PicSeL_" + timeStamp + ".jpg");
                Log.e("@File", mediaFile.getAbsolutePath());
            } else {
                return null;
            }
        } catch (Exception exp) {
            Log.e(EXCEPTION_KEY, "11 " + exp.toString());
        }
        return mediaFile;

    }
}
