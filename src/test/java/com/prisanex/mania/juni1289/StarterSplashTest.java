/*
 * Robolectric tests for the splash screen. One checks that once the splash is set up, its
 * animation ends and it starts MainActivity and finishes. The other checks that a splash left by
 * the back key, or paused before its animation runs out, starts nothing even after three seconds
 * pass.
 */
package com.prisanex.mania.juni1289;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;

import com.prisanex.mania.juni1289.mainscreen.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StarterSplashTest {

    @Test
    public void splashStartsTheMainScreenWhenItsAnimationEnds() {
        // the host runs the animation's frames as soon as the splash is on screen
        StarterSplash splash = Robolectric.buildActivity(StarterSplash.class).setup().get();
        // The next started activity must be MainActivity, and the splash must finish itself.
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void leavingTheSplashEarlyStartsNothing() {
        // This splash is resumed, gets a back key press, and only then is made visible.
        ActivityController<StarterSplash> backed = Robolectric.buildActivity(StarterSplash.class).create().start().resume();
        backed.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        backed.visible();
        // This splash is paused before any time passes.
        ActivityController<StarterSplash> paused = Robolectric.buildActivity(StarterSplash.class).create().start().resume().pause();
        // Three seconds is the same wait AppDriver.launch gives a normal splash to finish.
        AppDriver.idle(3000);
        assertNull(shadowOf(backed.get()).getNextStartedActivity());
        assertNull(shadowOf(paused.get()).getNextStartedActivity());
        // Back must still finish the splash even though nothing is started.
        assertTrue(backed.get().isFinishing());
    }
}
