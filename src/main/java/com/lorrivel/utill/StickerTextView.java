/*
 * Text sticker: a TextView inside StickerView's border and handles, starting at 32 sp in white.
 * Its setters for text, colour and typeface change only the inner TextView, never the handles.
 */
package com.lorrivel.utill;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * A text sticker, whose colour and font can be changed.
 */
public class StickerTextView extends StickerView<TextView> {

    public StickerTextView(Context context) {
        super(context, new TextView(context));
        content.setTextSize(32);
        content.setTextColor(Color.WHITE);
    }

    public void setText(String text) {
        content.setText(text);
    }

    public void setmyTextColor(int color) {
        content.setTextColor(color);
    }

    public void setmyTypeface(Typeface typeface) {
        content.setTypeface(typeface);
    }
}
