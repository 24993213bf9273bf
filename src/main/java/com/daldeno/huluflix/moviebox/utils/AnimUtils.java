/*
 * Plays one of four randomly chosen three-second animations on a view: shrink back to normal size,
 * grow, slide up, or slide right. The last two hold the view at 1.1 scale. Animated values stay at
 * their end state, so after a grow or a slide the view remains enlarged or shifted.
 */
package com.daldeno.huluflix.moviebox.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.Random;

public class AnimUtils {

    /**
     * One generator shared by all calls.
     */
    private static Random mRandom = new Random();

    public static void nextAnimation(View view){
        AnimatorSet ayS = new AnimatorSet();
        //四选一
        int index = mRandom.nextInt(4);

        switch (index){
            case 0:
                //缩小
                ayS.playTogether(
                        ObjectAnimator.ofFloat(view, "scaleX", 1.1f, 1.0f),
                        ObjectAnimator.ofFloat(view, "scaleY", 1.1f, 1.0f)
                );
                break;
            case 1:
                //放大
                ayS.playTogether(
                        ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.1f),
                        ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.1f)
                );
                break;
            case 2:
                //上下平移
                ayS.playTogether(
                        ObjectAnimator.ofFloat(view, "translationY", 40.0f,0.0f),
                        ObjectAnimator.ofFloat(view, "scaleX", 1.1f, 1.1f),
                        ObjectAnimator.ofFloat(view, "scaleY", 1.1f, 1.1f)
                );
                break;
            default:
                //左右平移
                ayS.playTogether(
                        ObjectAnimator.ofFloat(view, "translationX", 0.0f,40.0f),
                        ObjectAnimator.ofFloat(view, "scaleX", 1.1f, 1.1f),
                        ObjectAnimator.ofFloat(view, "scaleY", 1.1f, 1.1f)
                );
                break;
        }

        ayS.setDuration(3 * 1000);
        ayS.start();
    }

}
