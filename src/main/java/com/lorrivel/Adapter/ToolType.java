package com.lorrivel.Adapter;

/**
 * The editor's tools, in the order of its tool bar.
 */
public enum ToolType {
    /**
     * Order matters: a tool's position in the tool bar is its ordinal, and MyAdapter's words
     * follow it.
     */
    BACKGROUNG, FRAME, EMOJIS, TEXT, SAVE, SHARE
}
