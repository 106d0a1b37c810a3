/*
 * Wraps one content view in a FrameLayout: the content is child 0, the resize handle child 1 and
 * the opacity handle child 2, with a white border as the foreground. Touches on the body move the
 * sticker, or click it if they never pass the touch slop. Touches on the resize handle scale the
 * whole sticker about its centre. The opacity handle shows the editor's opacity panel through
 * EditorActivity's static views. Drag and scale both work from values saved at ACTION_DOWN, not
 * from the previous event.
 */
package com.lorrivel.utill;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorrivel.badroomPhotoFrame.EditorActivity;

/**
 * What the editor's stickers share: their content, with a border and two handles round it that
 * show while the sticker is selected. A tap on the sticker performs its click, a drag moves it, a
 * drag on the resize handle scales it about its centre, and a tap on the opacity handle opens the
 * editor's opacity panel.
 */
public abstract class StickerView<T extends View> extends FrameLayout {

    protected final T content;
    private final Drawable border;
    private final View resizeHandle, opacityHandle;
    private float downRawX, downRawY, downX, downY, downScale, downDistance;
    private boolean dragged;

    StickerView(Context context, T content) {
        super(context);
        this.content = content;
        // The handle is 24 dp. Giving the content a margin of half a handle puts each handle's
        // centre on a corner of the content.
        int handle = (int) (24 * getResources().getDisplayMetrics().density);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(handle / 2, handle / 2, handle / 2, handle / 2);
        addView(content, params);

        GradientDrawable line = new GradientDrawable();
        line.setStroke(handle / 8, Color.WHITE);
        // Inset by the same half handle, so the border traces the content. Its stroke is an eighth
        // of a handle, e.g. 6 px for a 48 px handle.
        border = new InsetDrawable(line, handle / 2);
        setForeground(border);

        resizeHandle = handle("S", Color.rgb(33, 150, 243), handle, Gravity.BOTTOM | Gravity.END);
        resizeHandle.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float distance = distanceFromCentre(event);
                // Scale = start scale × current distance ÷ start distance. For example, a down 20
                // px from the centre and a move to 60 px gives 1 × 60 ÷ 20 = 3, set on both axes.
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    downScale = getScaleX();
                    downDistance = distance;
                } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && downDistance > 0) {
                    setScaleX(downScale * distance / downDistance);
                    setScaleY(downScale * distance / downDistance);
                }
                return true;
            }
        });

        opacityHandle = handle("O", Color.rgb(255, 152, 0), handle, Gravity.TOP | Gravity.START);
        opacityHandle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EditorActivity.ll_opacity_container.setVisibility(View.VISIBLE);
                EditorActivity.ll_item_list.setVisibility(View.GONE);
            }
        });
    }

    private View handle(String word, int color, int size, int gravity) {
        TextView handle = new TextView(getContext());
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(color);
        handle.setBackground(dot);
        handle.setText(word);
        handle.setTextColor(Color.WHITE);
        handle.setGravity(Gravity.CENTER);
        addView(handle, new LayoutParams(size, size, gravity));
        return handle;
    }

    /** The distance of the touch from the sticker's centre, in its parent's coordinates. */
    private float distanceFromCentre(MotionEvent event) {
        int[] parent = new int[2];
        ((View) getParent()).getLocationOnScreen(parent);
        return (float) Math.hypot(event.getRawX() - parent[0] - getX() - getWidth() / 2f,
                event.getRawY() - parent[1] - getY() - getHeight() / 2f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Offsets are measured from the raw screen point saved at ACTION_DOWN, so the sticker
        // moving under the finger does not shift them. On ACTION_DOWN itself these values are
        // unused.
        float dx = event.getRawX() - downRawX;
        float dy = event.getRawY() - downRawY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                downX = getX();
                downY = getY();
                dragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once the move passes the slop, dragged stays true until the next down. For
                // example, a down at (40, 40) and a move to (90, 70) is about 58 px; if that
                // exceeds the slop, the sticker moves by (50, 30).
                dragged |= Math.hypot(dx, dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (dragged) {
                    setX(downX + dx);
                    setY(downY + dy);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!dragged)
                    performClick();
                break;
        }
        return true;
    }

    public void setControlsVisibility(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        // Removing the foreground hides the border.
        setForeground(visible ? border : null);
        resizeHandle.setVisibility(visibility);
        opacityHandle.setVisibility(visibility);
    }

    /** Sets the content's opacity, from 0 (clear) to 1 (solid). */
    public void setOpacity(float opacity) {
        content.setAlpha(opacity);
    }
}
