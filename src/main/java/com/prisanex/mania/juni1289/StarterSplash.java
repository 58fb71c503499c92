package com.prisanex.mania.juni1289;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.prisanex.mania.juni1289.mainscreen.MainActivity;

//StarterSplash is our launch screen activity which animates the logo before opening the main activity.
public class StarterSplash extends Activity {
    /**
     * Inflated in defineVariables and null until then, so defineVariables must run before
     * doTextAnimate.
     */
    private AnimatorSet flipAnimation;

    private ImageView image_welcome;
    /**
     * Same text as the tag passed to Log.e in this class's catch blocks.
     */
    protected final String EXCEPTION_KEY = "xception";
    /**
     * Set when the screen is paused, stopped, destroyed or backed out of. Once true, the animation
     * end only closes the splash and never opens MainActivity.
     */
    private boolean isStop = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_starter_splash);
        try {
            //Receive device token
            String token = FirebaseInstanceId.getInstance().getToken();
            // Only whether a token exists is logged, never the token value.
            Log.e("fcm", "token: " + (token == null ? "missing" : "received"));
            // Must come before doTextAnimate, which starts flipAnimation.
            defineVariables();
            //Animate the splash screen
            doTextAnimate();
        } catch (Exception ex) {
            Log.e("xception", "from onCreate StarterSplash");
        }
    }

    //Wait for the animation end & execute mainactivity after finish of splash screen
    private void doTextAnimate() {
        try {
            this.flipAnimation.start();
            this.flipAnimation.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }

                //if splash screen animation is over and the screen was not left, run the main activity
                @Override
                public void onAnimationEnd(Animator animator) {
                    if (!StarterSplash.this.isStop) {
                        Intent intent = new Intent(StarterSplash.this.getApplicationContext(), MainActivity.class);
                        StarterSplash.this.startActivity(intent);
                        StarterSplash.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        // Finishing removes the splash, so pressing back in MainActivity does not
                        // return here.
                        StarterSplash.this.finish();
                        return;
                    }
                    StarterSplash.this.finish();
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }
            });
        } catch (Exception ex) {
            Log.e("xception", "from doTextAnimate StarterSplash");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        this.isStop = true;
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key is consumed. Back only sets isStop, so the splash stays until the animation
        // ends and then closes without opening MainActivity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.isStop = true;
            return true;
        }
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.isStop = true;
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.isStop = true;
        finish();
    }


    private void defineVariables() {
        try {
            this.image_welcome = (ImageView) findViewById(R.id.pexeler);
            this.flipAnimation = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.splash_text_flipper);
            this.flipAnimation.setTarget(this.image_welcome);
        } catch (Exception ex) {
            Log.e("xception", "from defineVariables StarterSplash");
        }
    }

}
