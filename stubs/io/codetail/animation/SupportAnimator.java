// Stand-in for the codetail circular-reveal library's animator: wraps a platform Animator.
package io.codetail.animation;

import android.animation.Animator;

public class SupportAnimator {
    private final Animator animator;

    SupportAnimator(Animator animator) {
        this.animator = animator;
    }

    /**
     * Adds a listener; the platform animator's events are handed on to it.
     */
    public void addListener(final AnimatorListener listener) {
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                listener.onAnimationStart();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onAnimationEnd();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                listener.onAnimationCancel();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                listener.onAnimationRepeat();
            }
        });
    }

    /**
     * Starts the animation.
     */
    public void start() {
        animator.start();
    }

    /**
     * The codetail circular-reveal library's animator listener.
     */
    public interface AnimatorListener {
        void onAnimationStart();

        void onAnimationEnd();

        void onAnimationCancel();

        void onAnimationRepeat();
    }
}
