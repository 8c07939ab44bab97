/*
 * Applies the theme picked from a list. It reads the clicked item's "color" number, saves it as
 * activity.theme and under "theme2", maps it to a ThemeConfig and calls
 * activity.applyCurrentTheme.
 */
package com.mitavan.cache.clean;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

class ThemeItemClickListener implements AdapterView.OnItemClickListener {
    final main activity;
    final Dialog dialog;

    ThemeItemClickListener(final main activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View v, final int position, final long id) {
        try {
            @SuppressWarnings("unchecked")
            final Map<String, Object> map = (Map<String, Object>) parent.getAdapter().getItem(position);
            // A null item returns before the dismiss, so the dialog stays open.
            if (map == null) {
                return;
            }
            dialog.dismiss();
            // Any failure from here on, such as a missing or non-Integer "color", is caught and
            // printed after the dialog has already closed.
            final int selectedTheme = (Integer) map.get("color");
            activity.theme = selectedTheme;
            activity.prefs.edit().putInt("theme2", activity.theme).commit();
            // 0 and 1 reuse the shared defaultTheme and blackTheme; any other number, for example
            // 5, builds new ThemeConfig(5).
            if (selectedTheme == 0) {
                activity.currentTheme = ThemeConfig.defaultTheme;
            } else if (selectedTheme == 1) {
                activity.currentTheme = ThemeConfig.blackTheme;
            } else {
                activity.currentTheme = new ThemeConfig(selectedTheme);
            }
            activity.applyCurrentTheme();
        } catch (final Exception e) {
            e.printStackTrace();
        }

    }
}
