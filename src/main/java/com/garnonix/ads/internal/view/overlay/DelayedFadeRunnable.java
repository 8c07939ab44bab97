/*
 * Runs after the post-touch delay and fades the controller's view to transparent over 500 ms.
 * FadeOutEndListener then hides the view.
 */
package com.garnonix.ads.internal.view.overlay;

class DelayedFadeRunnable implements Runnable {
    final ShowFadeListener owner;

    DelayedFadeRunnable(final ShowFadeListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.owner.view.animate().alpha(0).setDuration(500).setListener(new FadeOutEndListener(this));
    }
}
