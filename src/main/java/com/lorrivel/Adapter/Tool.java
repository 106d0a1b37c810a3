package com.lorrivel.Adapter;

/**
 * The sticker categories, in the order of the category strip.
 */
public enum Tool {
    /**
     * Order matters: a category's position in the strip is its ordinal.
     */
    SMILE, PEOPLE, FOOD, HAT, Stickers, ACTIVITY, TEXT, HAND
}
