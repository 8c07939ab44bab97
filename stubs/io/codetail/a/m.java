// Stand-in for the codetail circular-reveal library's entry point: hands on to the platform's
// ViewAnimationUtils.createCircularReveal.
package io.codetail.a;

import android.view.View;
import android.view.ViewAnimationUtils;

public class m {
    private m() {
    }

    public static g a(View view, int centerX, int centerY, float startRadius, float endRadius) {
        return new g(ViewAnimationUtils.createCircularReveal(view, centerX, centerY, startRadius,
                endRadius));
    }
}
