// Stand-in for the fb-style ad SDK's ad error: a code and a message.
package com.garnonix.ads;

public class h {
    private final int code;
    private final String message;

    public h(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int a() {
        return code;
    }

    public String b() {
        return message;
    }
}
