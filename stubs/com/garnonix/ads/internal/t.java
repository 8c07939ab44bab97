// Stand-in for the ad SDK's ad error: its type (a code) and a message.
package com.garnonix.ads.internal;

public class t {
    private final a_2 type;
    private final String message;

    public t(int code, String message) {
        this.type = new a_2(code);
        this.message = message;
    }

    public a_2 a() {
        return type;
    }

    public String b() {
        return message;
    }
}
