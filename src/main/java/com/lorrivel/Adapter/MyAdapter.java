/*
 * The tool bar's words line up with ToolType's constants. A tap turns its position into
 * ToolType.values()[position], so reordering either list changes which tool a word starts.
 */
package com.lorrivel.Adapter;

/**
 * The editor's tool bar: one word for each ToolType.
 */
public class MyAdapter extends WordAdapter {

    public interface OnItemSelected {
        void onToolSelected(ToolType toolType);
    }

    private final OnItemSelected listener;

    public MyAdapter(OnItemSelected listener) {
        super("Background", "Frame", "Stickers", "Text", "Save", "Share");
        this.listener = listener;
    }

    @Override
    void onTap(int position) {
        listener.onToolSelected(ToolType.values()[position]);
    }
}
