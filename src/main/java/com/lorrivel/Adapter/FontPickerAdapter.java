/*
 * Shows the sample text "Abc" once for each typeface and passes the tapped position to the
 * listener, so the caller can index the same list to apply that font. WordAdapter supplies the
 * layout and the tap wiring.
 */
package com.lorrivel.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import java.util.List;

/**
 * The font strip: a sample word drawn in each font.
 */
public class FontPickerAdapter extends WordAdapter {

    public interface CurrentCollageIndexChangedListener {
        void onIndexChanged(int position);
    }

    private final List<Typeface> fonts;
    private final CurrentCollageIndexChangedListener listener;

    public FontPickerAdapter(Context context, List<Typeface> fonts, CurrentCollageIndexChangedListener listener) {
        this.fonts = fonts;
        this.listener = listener;
    }

    @Override
    void bind(TextView word, int position) {
        word.setText("Abc");
        word.setTypeface(fonts.get(position));
    }

    @Override
    void onTap(int position) {
        listener.onIndexChanged(position);
    }

    /**
     * This is overridden because the implicit super() gives WordAdapter no words to count.
     */
    @Override
    public int getItemCount() {
        return fonts.size();
    }
}
