/*
 * Help screen sized like a dialog. After inflating its layout, it shrinks the window to 90% of the
 * display height and 96% of its width and dims what lies behind by half. It then shows an
 * underlined, clickable link in the fbad text view and wires button1 to HelpCloseListener, which
 * finishes the activity with its exit animation.
 */
package com.mitavan.cache.clean;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

public class help
        extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.help);
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Example: on a 1080x1920 display the window becomes 1728 tall and 1036 wide, because the
        // int cast truncates 1036.8.
        layoutParams.height = ((int) (0.9D * display.getHeight()));
        layoutParams.width = ((int) (0.96D * display.getWidth()));
        layoutParams.alpha = 1.0F;
        layoutParams.dimAmount = 0.5F;
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Changes to the attributes object take effect once it is passed back through
        // setAttributes.
        window.setAttributes(layoutParams);
        TextView adChoicesView = findViewById(R.id.fbad);
        adChoicesView.setText(Html.fromHtml("<u><a href=\"" + "http://m.facebook.com/ads/ad_choices\">" + "http://m.facebook.com/ads/ad_choices" + "</a></u>"));
        // Without LinkMovementMethod the anchor would render but would not respond to taps.
        adChoicesView.setMovementMethod(LinkMovementMethod.getInstance());
        findViewById(R.id.button1).setOnClickListener(new HelpCloseListener(this));
    }
}
