package com.lorrivel.Adapter;

import android.widget.TextView;

/**
 * The editor's tool bar: one word for each ToolType.
 */
public class MyAdapter extends WordAdapter {

    public interface OnItemSelected {
        void onToolSelected(ToolType toolType);
    }

    private static final String[] WORDS = {"Background", "Frame", "Stickers", "Text", "Save", "Share"};

    private final OnItemSelected listener;

    public MyAdapter(OnItemSelected listener) {
        this.listener = listener;
    }

    @Override
    void bind(TextView word, int position) {
        word.setText(WORDS[position]);
    }

    @Override
    void onTap(int position) {
        listener.onToolSelected(ToolType.values()[position]);
    }

    @Override
    public int getItemCount() {
        return ToolType.values().length;
    }
}
