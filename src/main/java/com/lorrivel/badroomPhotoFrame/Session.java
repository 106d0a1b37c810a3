package com.lorrivel.badroomPhotoFrame;

import android.graphics.Bitmap;

/**
 * Holds, for the running process, the photo being edited and the index of the frame to open it
 * with, in the frames that EditorActivity is given under "Image".
 */
public class Session {

    /**
     * Created eagerly when the class loads, so getInstance needs no locking and never returns
     * null.
     */
    private static final Session instance = new Session();

    private Bitmap bitmap;
    /**
     * Nothing here changes this, so the frame index stays 0, the first frame.
     */
    private int imageResId = 0;

    public static Session getInstance() {
        return instance;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public int getImageResId() {
        return imageResId;
    }
}
