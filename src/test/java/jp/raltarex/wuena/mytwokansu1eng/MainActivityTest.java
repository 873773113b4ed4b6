/*
 * Robolectric tests start the app through its launch intent and take the custom view from the
 * content frame. They drive it with taps and off-screen draws, then check the view's offsetX and
 * offsetY.
 */
package jp.raltarex.wuena.mytwokansu1eng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    Activity activity;
    MyTwokansu1Eng view;
    Canvas canvas;

    void launch(){
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // The view is the first child of android.R.id.content because MainActivity hands it
        // straight to setContentView.
        view = (MyTwokansu1Eng)((ViewGroup)activity.findViewById(android.R.id.content)).getChildAt(0);
        canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
    }

    void tap(){
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        // A down then an up at the same time, 50 pixels in from the view's top-left corner, makes
        // one tap.
        for(int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            activity.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + 50, at[1] + 50, 0));
    }

    /**
     * Each draw advances the view one step, so tests count steps exactly rather than waiting.
     */
    void frames(int n){
        for(int i = 0; i < n; i++)
            view.draw(canvas);
    }

    @Test
    public void launchShowsLessonBelowActionBar(){
        launch();
        assertTrue(activity.getActionBar().isShowing());
        int[] at = new int[2];
        view.getLocationInWindow(at);
        assertTrue(at[1] >= activity.getActionBar().getHeight());
    }

    @Test
    public void tapsMoveStopAndResetGraph(){
        launch();
        tap();
        frames(1);
        // One frame moves offsetX by 0.1; after 80 frames in total the offsets stand at -7 and -1.
        assertEquals(-0.1, view.offsetX, 1e-9);
        assertEquals(0, view.offsetY, 1e-9);
        frames(79);
        assertEquals(-7, view.offsetX, 1e-9);
        assertEquals(-1, view.offsetY, 1e-9);

        // A second tap holds the offsets through 50 more frames.
        tap();
        frames(50);
        assertEquals(-7, view.offsetX, 1e-9);
        assertEquals(-1, view.offsetY, 1e-9);

        // A third tap returns both offsets to zero within one frame.
        tap();
        frames(1);
        assertEquals(0, view.offsetX, 1e-9);
        assertEquals(0, view.offsetY, 1e-9);

        tap();
        frames(200);
        assertEquals(-7, view.offsetX, 1e-9);
        assertEquals(-9, view.offsetY, 1e-9);
    }
}
