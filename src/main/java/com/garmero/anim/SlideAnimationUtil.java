/*
 * Loads a view animation from the app's anim resources and starts it on the given view;
 * slideOutToLeft passes its resource id to the shared private helper.
 */
package com.garmero.anim;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.garmero.R;

public class SlideAnimationUtil {
    private static void runSimpleAnimation(Context context, View view, int animId) {
        Animation animation = AnimationUtils.loadAnimation(context, animId);
        view.startAnimation(animation);
    }

    public static void slideOutToLeft(Context context, View view) {
        runSimpleAnimation(context, view, R.anim.slide_to_left);
    }
}
