/*
 * Base for the text strips. Each item is a TextView built in code and bound by default to the word
 * at its position. A tap calls the subclass's onTap with the holder's current adapter position.
 * Subclasses override bind and getItemCount when their items are not the constructor's words.
 */
package com.lorrivel.Adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A horizontal strip of words: each item is a TextView, and a tap reports its position.
 */
abstract class WordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final String[] words;

    WordAdapter(String... words) {
        this.words = words;
    }

    void bind(TextView word, int position) {
        word.setText(words[position]);
    }

    @Override
    public int getItemCount() {
        return words.length;
    }

    abstract void onTap(int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView word = new TextView(parent.getContext());
        word.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        word.setGravity(android.view.Gravity.CENTER);
        word.setPadding(24, 0, 24, 0);
        word.setTextColor(Color.WHITE);
        word.setTextSize(18);
        // The empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(word) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        bind((TextView) holder.itemView, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position at tap time, so taps stay correct after items move without a
                // rebind.
                onTap(holder.getAdapterPosition());
            }
        });
    }
}
