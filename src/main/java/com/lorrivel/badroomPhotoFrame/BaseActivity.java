package com.lorrivel.badroomPhotoFrame;

import android.app.Activity;

/**
 * The base of the app's activities: it hands each of them the shared session.
 */
public class BaseActivity extends Activity {

    /**
     * Every activity gets the same process-wide Session, so what one activity sets is seen by the
     * next one.
     */
    protected Session session = Session.getInstance();
}
