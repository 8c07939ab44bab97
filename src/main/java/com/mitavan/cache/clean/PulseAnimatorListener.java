package com.mitavan.cache.clean;

/**
 * Only callback c acts. It opens the colour picker through the parent's activity.
 */
class PulseAnimatorListener implements com.a.a.b {
    final PulseClickListener parent;

    PulseAnimatorListener(final PulseClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void a(final com.a.a.a_2 animator) {
    }

    @Override
    public void b(final com.a.a.a_2 animator) {
    }

    @Override
    public void c(final com.a.a.a_2 animator) {
        parent.activity.showColorPicker();
    }
}
