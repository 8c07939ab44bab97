// Stand-in for the codetail circular-reveal library's entry point: hands on to the platform's
// ViewAnimationUtils.createCircularReveal.
package io.codetail.animation;

import android.view.View;

public class ViewAnimationUtils {
    private ViewAnimationUtils() {
    }

    public static SupportAnimator createCircularReveal(View view, int centerX, int centerY,
            float startRadius, float endRadius) {
        // Needs API 21, unlike codetail's own pre-Lollipop reveal.
        return new SupportAnimator(android.view.ViewAnimationUtils.createCircularReveal(view,
                centerX, centerY, startRadius, endRadius));
    }
}
