// Stand-in for the enum whose constants com.facebook.ads.internal.util.e$1 maps to switch cases.
package com.facebook.ads.internal.e;

public enum c {
    a,
    b,
    c,
    d
}
