/*
 * Shows one drawable full screen with its album name, and lets the user save it or set it as the
 * wallpaper; an ad banner is shown, and an interstitial is offered around those actions. onCreate
 * fixes the order: views and the interstitial loader are bound first. Next, the intent extra is
 * parsed into a drawable id and an album name, which also picks the colour of the lower bar; only
 * then is the image shown. Both action buttons decode the drawable again from its id and stretch
 * it to the screen's pixel size before saving it or passing it to WallpaperManager.
 */
package com.prisanex.mania.juni1289.fragments.fullscreen;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.InterstitialAd;
import com.prisanex.mania.juni1289.R;
import com.prisanex.mania.juni1289.comic.ads.AdIntegrationActivity;
import com.prisanex.mania.juni1289.comic.ads.PreLoadIntersitial;
import com.prisanex.mania.juni1289.mainscreen.MainActivity;
import com.prisanex.mania.juni1289.tasks.SaveImageTask;

public class FullScreener extends AdIntegrationActivity {


    /**
     * Drawable resource id parsed from the intent; stays 0 if the extra is missing or its number
     * does not parse.
     */
    private int imageId;
    private ImageView fullImage;
    private ImageView imageSaver;
    private ImageView imageWallpaperSetter;
    private TextView textAlbumName;
    private LinearLayout layoutLowerLine;
    private Typeface regularFontStyle;
    private String imageAlbumName;
    private PreLoadIntersitial ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_full_screener);
            // Must come before getImageId, which writes to layoutLowerLine, and before any
            // listener reads ad.
            defineGUIVariables();
            super.showAdd(getApplicationContext(), (LinearLayout) findViewById(R.id.fullscreenerads), true);
            getImageId();
            setFullScreenImage();
            imageSaver.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        Bitmap bitmap;
                        // The interstitial is shown only if it has already loaded, so saving never
                        // waits on an ad.
                        InterstitialAd interstitialAd = ad.getAd();
                        if (interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        }
                        DisplayMetrics met = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(met);
                        int screenHeight = met.heightPixels;
                        int screenWidth = met.widthPixels;
                        bitmap = BitmapFactory.decodeResource(getResources(), imageId);
                        // Scales to the exact screen width and height in pixels and ignores the
                        // source aspect ratio, so a 1000x1000 drawable on a 1080x1920 screen is
                        // stretched to 1080x1920.
                        bitmap = Bitmap.createScaledBitmap(bitmap, screenWidth, screenHeight, true);
                        SaveImageTask saveImageTask = new SaveImageTask();
                        saveImageTask.execute(bitmap);
                    } catch (Exception e) {
                        // The failure message uses the static MainActivity context and includes
                        // the exception text.
                        Toast.makeText(MainActivity.mainActivity, "Image Not Saved!\n" + e.toString(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
            this.imageWallpaperSetter.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        InterstitialAd interstitialAd = ad.getAd();
                        if (interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        }
                        DisplayMetrics met = new DisplayMetrics();
                        FullScreener.this.getWindowManager().getDefaultDisplay().getMetrics(met);
                        int screenHeight = met.heightPixels;
                        int screenWidth = met.widthPixels;
                        Bitmap bitmap = BitmapFactory.decodeResource(FullScreener.this.getResources(), FullScreener.this.imageId);
                        bitmap = Bitmap.createScaledBitmap(bitmap, screenWidth, screenHeight, true);
                        WallpaperManager myWallpaperManager = WallpaperManager.getInstance(MainActivity.mainActivity);
                        myWallpaperManager.setWallpaperOffsetSteps(1.0f, 1.0f);
                        // The suggested dimensions are the same screen size the bitmap was scaled
                        // to above.
                        myWallpaperManager.suggestDesiredDimensions(screenWidth, screenHeight);
                        myWallpaperManager.setBitmap(bitmap);
                        Toast.makeText(MainActivity.mainActivity, "Wallpaper set", Toast.LENGTH_SHORT).show();
                        Log.e("xxx", "" + screenWidth + " & " + screenHeight);
                    } catch (Exception ee) {
                        Toast.makeText(MainActivity.mainActivity, "Wallpaper Not Applied!\n" + ee.toString(), Toast.LENGTH_SHORT).show();
                        Log.e("exxx", "" + ee.toString());
                        ee.printStackTrace();
                    }
                }
            });
        }catch (Exception e){}
    }

    /**
     * Decodes the drawable at its own resolution for display; on an exception the view stays
     * empty.
     */
    private void setFullScreenImage(){
        try {
            Bitmap originalBitmap = BitmapFactory.decodeResource(getResources(), imageId);
            fullImage.setImageBitmap(originalBitmap);
            textAlbumName.setText(imageAlbumName);
        }catch (Exception e){}
    }

    /**
     * Expects the "image_id" extra as the resource id, a space, then the album name. The split
     * limit of 2 keeps multi-word names whole, so "123 Pastel Drawings" gives id 123 and name
     * "Pastel Drawings", which selects the red bar. Names are matched ignoring case, and an
     * unmatched name keeps the layout's own bar colour. A value with no space makes imageDetail[1]
     * throw after the id is set; the throw is caught, leaving the name null.
     */
    private void getImageId(){
        try {
            Intent intent = getIntent();
            Bundle bundle = intent.getExtras();

            if(bundle!=null) {
                String[] imageDetail = bundle.getString("image_id").split(" ", 2);
                imageId = Integer.parseInt(imageDetail[0]);
                imageAlbumName = imageDetail[1];
                if(imageAlbumName.equalsIgnoreCase("Abstract")){
                    this.layoutLowerLine.setBackgroundColor(getResources().getColor(R.color.darkteapinkColor));
                }
                if(imageAlbumName.equalsIgnoreCase("Scenery")){
                    this.layoutLowerLine.setBackgroundColor(getResources().getColor(R.color.darkorangeColor));
                }
                if(imageAlbumName.equalsIgnoreCase("Organisms")){
                    this.layoutLowerLine.setBackgroundColor(getResources().getColor(R.color.mediumgreenColor));
                }
                if(imageAlbumName.equalsIgnoreCase("Flowers")){
                    this.layoutLowerLine.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                }
                if(imageAlbumName.equalsIgnoreCase("Pastel Drawings")){
                    this.layoutLowerLine.setBackgroundColor(getResources().getColor(R.color.redColor));
                }
            }
        } catch (Exception e){}
    }

    private void defineGUIVariables(){
        try {
            fullImage = (ImageView) findViewById(R.id.fullimage);
            textAlbumName = (TextView) findViewById(R.id.album_title_text);
            imageSaver = (ImageView) findViewById(R.id.downloader);
            this.imageWallpaperSetter = (ImageView) findViewById(R.id.setteraswall);
            layoutLowerLine = (LinearLayout) findViewById(R.id.lowerline);
            // The font is loaded through the static context that MainActivity exposes.
            this.regularFontStyle = Typeface.createFromAsset(MainActivity.mainContext.getAssets(), "fonts/CLAWSNEW.OTF");
            textAlbumName.setTypeface(regularFontStyle);
            ad = new PreLoadIntersitial(this.getApplicationContext());
        }catch (Exception e){}
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here: the interstitial is shown if loaded, and the activity finishes
        // whether or not an ad appears.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            InterstitialAd interstitialAd = ad.getAd();
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
