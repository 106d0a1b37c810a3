/*
 * Picture sticker: an ImageView inside StickerView's frame, whose drawable is set by resource id.
 */
package com.lorrivel.utill;

import android.content.Context;
import android.widget.ImageView;

/**
 * A picture sticker.
 */
public class StickerimageView extends StickerView<ImageView> {

    public StickerimageView(Context context) {
        super(context, new ImageView(context));
    }

    public void setImageResource(int resId) {
        content.setImageResource(resId);
    }
}
