/*
 * The category strip's words line up with Tool's constants. A tap maps its position to
 * Tool.values()[position], so the two must keep the same order and length.
 */
package com.lorrivel.Adapter;

/**
 * The sticker category strip: one word for each Tool.
 */
public class Sticker extends WordAdapter {

    public interface OnEmojiSelected {
        void onEmojiToolSelected(Tool tool);
    }

    private final OnEmojiSelected listener;

    public Sticker(OnEmojiSelected listener) {
        super("Smileys", "People", "Food", "Hats", "Stickers", "Activity", "Text", "Hands");
        this.listener = listener;
    }

    @Override
    void onTap(int position) {
        listener.onEmojiToolSelected(Tool.values()[position]);
    }
}
