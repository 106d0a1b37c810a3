/*
 * Launcher with no screen of its own. On creation it asks the gallery for an image, decodes the
 * returned stream into the shared Session bitmap and opens EditorActivity. It finishes whatever
 * the outcome.
 */
package com.lorrivel.badroomPhotoFrame;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import java.io.FileNotFoundException;

/**
 * The launcher: picks a photo from the gallery and opens it in the editor under the frames.
 */
public class MainActivity extends BaseActivity {

    private static final int PICK_PHOTO = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, PICK_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an empty result skips straight to finish(), which closes the app
        // without opening the editor.
        if (requestCode == PICK_PHOTO && resultCode == RESULT_OK && data != null) {
            try {
                session.setBitmap(BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData())));
                startActivity(new Intent(this, EditorActivity.class).putExtra("Image", EditorActivity.img));
            } catch (FileNotFoundException e) {
                // If the URI can't be opened, the editor is never started, and the activity still
                // finishes below.
                e.printStackTrace();
            }
        }
        finish();
    }
}
