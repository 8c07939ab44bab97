// Stand-in for the codetail circular-reveal library's animator: wraps a platform Animator.
package io.codetail.a;

import android.animation.Animator;

public class g {
    private final Animator animator;

    g(Animator animator) {
        this.animator = animator;
    }

    /**
     * Adds a listener; the platform animator's events are handed on to it.
     */
    public void a(final h listener) {
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                listener.b();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listener.a();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                listener.c();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                listener.d();
            }
        });
    }

    /**
     * Starts the animation.
     */
    public void a() {
        animator.start();
    }
}
