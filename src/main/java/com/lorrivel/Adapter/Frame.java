/*
 * Backs a RecyclerView of frame thumbnails built from an array of drawable resource ids. Tapping a
 * thumbnail sets the same resource on the editor's imageview2, the overlay drawn above the photo.
 * The context must be an EditorActivity, because the click handler casts it to reach that view.
 */
package com.lorrivel.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorrivel.badroomPhotoFrame.EditorActivity;

/**
 * The frame strip: a thumbnail of each frame; a tap puts that frame over the editor's photo.
 */
public class Frame extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final int[] frames;

    public Frame(Context context, int[] frames) {
        this.context = context;
        this.frames = frames;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView thumbnail = new ImageView(context);
        // Converts 48 dp to pixels, e.g. 96 px at density 2.
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        // These margins are raw pixels, not dp.
        params.setMargins(8, 8, 8, 8);
        thumbnail.setLayoutParams(params);
        thumbnail.setScaleType(ImageView.ScaleType.FIT_XY);
        return new RecyclerView.ViewHolder(thumbnail) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageResource(frames[position]);
        // The listener reads the holder's position when it is tapped, not the position it was
        // bound for. It then sets that frame on the editor's overlay.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((EditorActivity) context).imageview2.setImageResource(frames[holder.getAdapterPosition()]);
            }
        });
    }

    @Override
    public int getItemCount() {
        return frames.length;
    }
}
