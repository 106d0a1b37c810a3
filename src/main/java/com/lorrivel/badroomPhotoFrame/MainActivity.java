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

    static final int[] FRAMES = {R.drawable.fr1, R.drawable.fr2, R.drawable.fr3, R.drawable.fr4,
            R.drawable.fr5, R.drawable.fr6, R.drawable.fr7, R.drawable.fr8, R.drawable.fr9,
            R.drawable.fr10, R.drawable.fr11, R.drawable.fr12, R.drawable.fr13, R.drawable.fr14,
            R.drawable.fr15, R.drawable.fr16, R.drawable.fr17, R.drawable.fr18};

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
        if (requestCode == PICK_PHOTO && resultCode == RESULT_OK && data != null) {
            try {
                session.setBitmap(BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData())));
                startActivity(new Intent(this, EditorActivity.class).putExtra("Image", FRAMES));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        finish();
    }
}
