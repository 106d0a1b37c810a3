package com.lorrivel.badroomPhotoFrame;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host, Robolectric: MainActivity's gallery request is answered with the
 * photo named by -Dphoto, the editor that it opens is shown, and a screenshot of it is written to
 * target/editor.png. Surefire's default includes leave this class out;
 * `mvn -B test -Dtest=StartApp -Dphoto=...` runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /** Launches MainActivity, picks the photo in its gallery request, and opens the editor it starts. */
    static EditorActivity openEditor(File photo) throws IOException {
        // setup() takes MainActivity through its start-up, so the gallery request it sends is
        // recorded by the shadow before the result is answered.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(main);
        // Any content URI will do here, since the shadow resolver is told to answer it with the
        // photo's bytes.
        Uri uri = Uri.parse("content://media/external/images/media/1");
        shadowOf(main.getContentResolver()).registerInputStream(uri, new FileInputStream(photo));
        // The first started intent is the gallery request, and answering it with RESULT_OK acts as
        // picking the photo.
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(uri));
        // The next started intent is the editor launch that the pick caused.
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, shadow.getNextStartedActivity()).setup().get();
        // Runs posted work so layout finishes, because a zero-sized view would make createBitmap
        // throw.
        shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }

    @Test
    public void start() throws IOException {
        // Without -Dphoto, getProperty returns null and new File throws NullPointerException.
        View content = openEditor(new File(System.getProperty("photo"))).findViewById(android.R.id.content);
        Bitmap screenshot = Bitmap.createBitmap(content.getWidth(), content.getHeight(), Bitmap.Config.ARGB_8888);
        content.draw(new Canvas(screenshot));
        File file = new File("target/editor.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 is ignored.
            screenshot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Editor screenshot: " + file);
    }
}
