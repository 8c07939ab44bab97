/*
 * Names three display modes for an overlay; the constants carry no data.
 */
package com.garnonix.ads.internal.view.overlay;

public enum Visibility {

    VISIBLE,

    INVSIBLE,

    FADE_OUT_ON_PLAY
}
