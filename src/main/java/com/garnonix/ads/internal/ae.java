/*
 * Receives ac's load outcome, either an error or the loaded native adapters.
 */
package com.garnonix.ads.internal;

import com.garnonix.ads.internal.adapters.aw;

import java.util.List;

public interface ae {
    void a(t error);

    void a(List<aw> ads);
}
