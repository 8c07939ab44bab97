/*
 * Builds, once at class load, a table from enum ordinals to case numbers 1 to 4, so a switch can
 * branch on these constants.
 */
package com.facebook.ads.internal.util;

// Maps the constants of com.facebook.ads.internal.e.c to the case indices of a switch.
class e$1 {
    /**
     * Sized to the enum's constant count; any slot not set below stays 0.
     */
    static final int[] $SwitchMap$com$facebook$ads$internal$e$c = new int[com.facebook.ads.internal.e.c.values().length];

    static {
        // Each assignment is guarded on its own, so a constant missing at run time only leaves its
        // slot at 0 rather than failing class initialization.
        try {
            $SwitchMap$com$facebook$ads$internal$e$c[com.facebook.ads.internal.e.c.b.ordinal()] = 1;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$com$facebook$ads$internal$e$c[com.facebook.ads.internal.e.c.c.ordinal()] = 2;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$com$facebook$ads$internal$e$c[com.facebook.ads.internal.e.c.d.ordinal()] = 3;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$com$facebook$ads$internal$e$c[com.facebook.ads.internal.e.c.a.ordinal()] = 4;
        } catch (NoSuchFieldError e1) {}
    }

    e$1() {}
}
