package com.prisanex.mania.juni1289;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;

import java.time.Duration;

// Does the phone's part: starts the launcher activity, lets time pass, starts what the app asks for, touches views.
public final class AppDriver {

    private AppDriver() {
    }

    /**
     * Advances the paused main looper's clock and runs what falls due by then; idle(0) runs only
     * what is due already.
     */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    // starts StarterSplash, lets its animation run out and starts the activity it asked for
    public static Activity launch() throws Exception {
        Activity splash = Robolectric.buildActivity(StarterSplash.class).setup().get();
        // The splash gets 3000 ms of looper time before its start request is read.
        idle(3000);
        return startNext(splash);
    }

    public static Activity startNext(Activity from) throws Exception {
        // Takes the latest unread start request. Starting nothing, or only an implicit intent with
        // no component, ends in a NullPointerException.
        Intent next = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, next).setup().get();
    }

    // a finger put down on a view's centre and lifted there, dragging first when the view lies outside the list
    public static void tap(Activity activity, View list, View item) {
        float[] at = centre(item);
        float[] inside = centre(list);
        if (!contains(list, at)) {
            touch(activity, MotionEvent.ACTION_DOWN, inside);
            // The target mirrors the item's offset around the list's centre. With the list centre
            // at y 400 and the item at y 1000, the finger moves from 400 to -200, a 600 px drag
            // that brings the item to about 400.
            float[] to = {inside[0] - (at[0] - inside[0]), inside[1] - (at[1] - inside[1])};
            // Two MOVEs go to the same point. When the DOWN landed on an item, the first only lets
            // the list intercept, and the second scrolls the whole distance.
            touch(activity, MotionEvent.ACTION_MOVE, to);
            touch(activity, MotionEvent.ACTION_MOVE, to);
            touch(activity, MotionEvent.ACTION_UP, to);
            // The item is measured again because the scroll stops at the list's end and may fall
            // short.
            at = centre(item);
        }
        touch(activity, MotionEvent.ACTION_DOWN, at);
        touch(activity, MotionEvent.ACTION_UP, at);
        // Runs the click that the UP posted before the caller checks its effect.
        idle(0);
    }

    private static float[] centre(View view) {
        int[] xy = new int[2];
        view.getLocationInWindow(xy);
        return new float[]{xy[0] + view.getWidth() / 2f, xy[1] + view.getHeight() / 2f};
    }

    private static boolean contains(View view, float[] point) {
        int[] xy = new int[2];
        view.getLocationInWindow(xy);
        // The right and bottom edges are exclusive, as in RecyclerView.findChildViewUnder.
        return point[0] >= xy[0] && point[0] < xy[0] + view.getWidth()
                && point[1] >= xy[1] && point[1] < xy[1] + view.getHeight();
    }

    private static void touch(Activity activity, int action, float[] at) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, at[0], at[1], 0);
        activity.getWindow().getDecorView().dispatchTouchEvent(event);
        event.recycle();
    }
}
