// Stand-in for the ad SDK's in-app browser launcher: opens the URL with an ACTION_VIEW intent.
package com.garnonix.ads.internal.icons;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class ChromeTabsLauncher {
    /**
     * The title is taken as the real launcher takes it; a plain view intent shows none.
     */
    public static void launch(Context context, Uri uri, String title) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
