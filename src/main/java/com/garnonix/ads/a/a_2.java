/*
 * Callbacks receiving an at ad, plus a View or an h error.
 */
package com.garnonix.ads.a;

import android.view.View;

import com.garnonix.ads.h;
import com.garnonix.ads.internal.adapters.at;

public interface a_2 {
    void a(at ad);
    void b(at ad);
    void c(at ad);
    void d(at ad);
    void a(at ad, View view);
    void a(at ad, h error);
}
