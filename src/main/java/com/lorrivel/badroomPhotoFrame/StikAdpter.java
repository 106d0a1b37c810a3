/*
 * Adapter for the sticker grid. It reads drawable ids from a TypedArray in order, and each cell is
 * an ImageView showing the id at its position.
 */
package com.lorrivel.badroomPhotoFrame;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * The sticker grid: one image for each drawable in a category's array.
 */
public class StikAdpter extends BaseAdapter {

    private final Context context;
    private final TypedArray stickers;

    public StikAdpter(Context context, TypedArray stickers) {
        this.context = context;
        this.stickers = stickers;
    }

    @Override
    public int getCount() {
        return stickers.length();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed resource id, or -1 when the entry holds none.
        return stickers.getResourceId(position, -1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        // Reuses convertView when one is given. The 64 dp size (e.g. 128 px at density 2) is set
        // only on a new cell, while the image is reset every time.
        if (imageView == null) {
            imageView = new ImageView(context);
            int size = (int) (64 * context.getResources().getDisplayMetrics().density);
            imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
        }
        imageView.setImageResource(stickers.getResourceId(position, -1));
        return imageView;
    }
}
