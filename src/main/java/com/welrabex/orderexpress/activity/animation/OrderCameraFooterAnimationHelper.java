/*
 * Builds the camera footer's show and hide animations by loading an XML animation resource, giving
 * it a fixed duration and attaching the caller's listener. The show variants use the slide-up
 * fade-in resource at 300 ms. The hide variants use the vertical shrink resource at 200 ms, so
 * hiding finishes faster than showing. Each call loads a new Animation object through
 * AnimationUtils, so the results can be started independently.
 */
package com.welrabex.orderexpress.activity.animation;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.welrabex.orderexpress.R;

public class OrderCameraFooterAnimationHelper {

    /**
     * Base duration in milliseconds. The hide animations subtract 100 from it, which gives 200 ms.
     */
    private static final int DURATION = 300;

    /**
     * The private constructor stops the class being instantiated, so it is used only through its
     * static factories.
     */
    private OrderCameraFooterAnimationHelper() {
    }

    public static Animation getShowDetailsAnimation(@NonNull final Context context, final Animation.AnimationListener animationListener) {
        Animation appear = AnimationUtils.loadAnimation(context, R.anim.slide_up_fade_in_animation);
        // This duration replaces any duration declared in the animation resource.
        appear.setDuration(DURATION);
        appear.setAnimationListener(animationListener);
        return appear;
    }

    @NonNull
    public static Animation getShowScanModeAnimation(@NonNull final Context context,
                                                     final Animation.AnimationListener animationListener) {
        Animation showControls = AnimationUtils.loadAnimation(context, R.anim.slide_up_fade_in_animation);
        showControls.setDuration(DURATION);
        showControls.setAnimationListener(animationListener);
        return showControls;
    }

    @NonNull
    public static Animation getHideScanModeAnimation(@NonNull Context context,
                                                     Animation.AnimationListener animationListener) {
        Animation showControls = AnimationUtils.loadAnimation(context, R.anim.scale_shrink_vertical_animation);
        // DURATION - 100 gives 200 ms, so the controls collapse faster than they appear.
        showControls.setDuration(DURATION - 100);
        showControls.setAnimationListener(animationListener);
        return showControls;
    }

    public static Animation getHideDetailsAnimation(@NonNull final Context context, final Animation.AnimationListener animationListener) {
        Animation fadeTools = AnimationUtils.loadAnimation(context, R.anim.scale_shrink_vertical_animation);
        fadeTools.setDuration(DURATION - 100);
        fadeTools.setAnimationListener(animationListener);

        return fadeTools;
    }

}
