// Stand-in for an outside library's Val.init: it only keeps the application context.
package wid.pub;

import android.content.Context;

public class Val {
    private static Context context;

    private Val() {
    }

    public static void init(Context context) {
        Context app = context.getApplicationContext();
        Val.context = app != null ? app : context;
    }
}
