/*
 * Attached by PulseClickListener to its pulse AnimatorSet. It holds only that parent listener and
 * reaches the activity through the parent's field.
 */
package com.mitavan.cache.clean;

/**
 * Only onAnimationEnd acts. It opens the colour picker through the parent's activity.
 */
class PulseAnimatorListener extends com.nineoldandroids.animation.AnimatorListenerAdapter {
    final PulseClickListener parent;

    PulseAnimatorListener(final PulseClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationStart(final com.nineoldandroids.animation.Animator animator) {
    }

    @Override
    public void onAnimationCancel(final com.nineoldandroids.animation.Animator animator) {
    }

    @Override
    public void onAnimationEnd(final com.nineoldandroids.animation.Animator animator) {
        // Runs once the whole set has finished, after both scale phases.
        parent.activity.showColorPicker();
    }
}
