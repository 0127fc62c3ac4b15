/*
 * Applies a screen transition by effect type; the single type, like the default branch, fades the
 * new activity in and the old one out.
 */
package com.calriria.delivery.clientname.utility.animation;

import android.app.Activity;

public class BaseAnimation {

    public enum EFFECT_TYPE {
        TAB_DEAFULT
    }

    /**
     * Sets the transition of the activity being started or closed.
     */
    public static void setAnimationTransition(Activity activity, EFFECT_TYPE effectType) {
        switch (effectType) {
            case TAB_DEAFULT:
            default:
                // Takes effect only right after startActivity or finish.
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
        }
    }
}
