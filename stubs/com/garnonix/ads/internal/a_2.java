// Stand-in for the ad SDK's error type: a numeric code, and a(message) makes an error t of it.
package com.garnonix.ads.internal;

public class a_2 {
    public static final a_2 NO_FILL = new a_2(1001);

    private final int code;

    a_2(int code) {
        this.code = code;
    }

    public int a() {
        return code;
    }

    public t a(String message) {
        return new t(code, message);
    }
}
