// Stand-in for FlycoAnimation (com.flyco.animation), written from this app's calls.
package com.flyco.animation;

import android.animation.AnimatorSet;
import android.view.View;

/** An AnimatorSet that subclasses fill in setAnimation(view); playOn runs it on a view. */
public abstract class BaseAnimatorSet {
    protected AnimatorSet animatorSet = new AnimatorSet();

    public abstract void setAnimation(View view);

    public void playOn(View view) {
        animatorSet = new AnimatorSet();
        setAnimation(view);
        animatorSet.start();
    }
}
