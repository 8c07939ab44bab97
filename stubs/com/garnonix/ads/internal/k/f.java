// Stand-in for the ad SDK's request listener: a response or an error.
package com.garnonix.ads.internal.k;

import com.garnonix.ads.internal.t;

public interface f {
    void a(k response);

    void a(t error);
}
