/*
 * Checks that slideOutToLeft starts a TranslateAnimation on the view, and samples its last frame
 * to measure how far the view moves.
 */
package com.garmero.anim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.animation.Transformation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SlideAnimationUtilTest {

    @Test
    public void slideOutToLeftStartsTheSlideToLeftOnTheView() {
        Application app = RuntimeEnvironment.getApplication();
        View view = new View(app);

        SlideAnimationUtil.slideOutToLeft(app, view);

        Animation animation = view.getAnimation();
        assertTrue(animation instanceof TranslateAnimation);
        // View.startAnimation sets this start time, so it shows the animation was started and not
        // only attached.
        assertEquals(Animation.START_ON_FIRST_FRAME, animation.getStartTime());
        // At its end the view has moved its whole width to the left.
        animation.initialize(200, 50, 400, 100);
        animation.setStartTime(0);
        Transformation end = new Transformation();
        // With start time 0, sampling at the full duration yields the final, fully interpolated
        // matrix.
        animation.getTransformation(animation.getDuration(), end);
        float[] values = new float[9];
        end.getMatrix().getValues(values);
        assertEquals(-200f, values[Matrix.MTRANS_X], 0.01f);
    }
}
