/*
 * Backs a dialog list from two parallel resource-id arrays, each row a built-in single-line
 * TextView with its icon at the start.
 */
package com.mitavan.cache.clean;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Rows of the app dialog: one label and one icon per entry, matched by index.
 */
class ActionListAdapter extends BaseAdapter {
    final Context context;
    final int[] labels;
    final int[] icons;

    ActionListAdapter(Context context, int[] labels, int[] icons) {
        this.context = context;
        this.labels = labels;
        this.icons = icons;
    }

    @Override
    public int getCount() {
        // The count follows labels, so icons must be at least as long.
        return labels.length;
    }

    @Override
    public Object getItem(int position) {
        return context.getText(labels[position]);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when there is one; the cast holds because simple_list_item_1's
        // root is a TextView.
        TextView row = (TextView) (convertView != null ? convertView : LayoutInflater.from(context)
                .inflate(android.R.layout.simple_list_item_1, parent, false));
        row.setText(labels[position]);
        // The icon is drawn left of the text; the zeros mean no drawable on the other three sides.
        row.setCompoundDrawablesWithIntrinsicBounds(icons[position], 0, 0, 0);
        return row;
    }
}
