/*
 * Drives the app inside Robolectric: each usable line of start-apps.txt becomes one Apps.install
 * call, all made before Apps.start returns the main activity, whose displayedApps rows and
 * scaninfotext text are printed before its window is drawn to a bitmap.
 */
package com.mitavan.cache.clean;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.Map;

/**
 * Runs the app in its host: installs the apps of start-apps.txt, opens the main screen, lets the
 * scan finish, prints what the screen shows and saves it as target/screen.png.
 * Run with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void run() throws Exception {
        // A missing resource gives a null stream, and the reader constructor then throws
        // NullPointerException.
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                Start.class.getResourceAsStream("/start-apps.txt"), "UTF-8"))) {
            for (String line; (line = in.readLine()) != null; ) {
                // Only lines starting with # and blank lines are skipped; every other line needs
                // three comma-separated fields, so "a, b, 7" installs ("a", "b", 7), while a short
                // line or a non-numeric third field throws.
                if (!line.startsWith("#") && !line.trim().isEmpty()) {
                    String[] f = line.split(",");
                    Apps.install(f[0].trim(), f[1].trim(), Long.parseLong(f[2].trim()));
                }
            }
        }
        main activity = Apps.start();
        for (Map<String, Object> row : activity.displayedApps) {
            System.out.println(row.get("name") + "  " + row.get("size"));
        }
        System.out.println(((TextView) activity.findViewById(R.id.scaninfotext)).getText());
        // A direct draw runs no frames, so the rows' entry animation would stay at its start.
        activity.getListView().setLayoutAnimation(null);
        View screen = activity.getWindow().getDecorView();
        // Uses the decor view's laid-out size; a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
                Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must already exist
        // there.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/screen.png");
    }
}
