package com.lorrivel.Adapter;

import android.widget.TextView;

/**
 * The sticker category strip: one word for each Tool.
 */
public class Sticker extends WordAdapter {

    public interface OnEmojiSelected {
        void onEmojiToolSelected(Tool tool);
    }

    private static final String[] WORDS = {"Smileys", "People", "Food", "Hats", "Stickers", "Activity", "Text", "Hands"};

    private final OnEmojiSelected listener;

    public Sticker(OnEmojiSelected listener) {
        this.listener = listener;
    }

    @Override
    void bind(TextView word, int position) {
        word.setText(WORDS[position]);
    }

    @Override
    void onTap(int position) {
        listener.onEmojiToolSelected(Tool.values()[position]);
    }

    @Override
    public int getItemCount() {
        return Tool.values().length;
    }
}
