/*
 * Drives the whole editor under Robolectric with native graphics. Each test starts from an editor
 * opened on a 400 × 300 solid blue PNG. The helpers act as a user would: tap scrolls a strip and
 * clicks a holder, touch dispatches built MotionEvents, and addSticker and addText go through the
 * tool bar, strips, grid and dialogs. After each action the main looper is drained, so posted work
 * runs before the asserts. Stickers are inspected by child index: 0 is the content, 1 the resize
 * handle and 2 the opacity handle.
 */
package com.lorrivel.badroomPhotoFrame;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrivel.utill.StickerTextView;
import com.lorrivel.utill.StickerView;
import com.lorrivel.utill.StickerimageView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each job of the editor, run as a user runs it: the editor opened by MainActivity with a photo.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorActivityTest {

    /**
     * Each test's photos go in a fresh folder that JUnit deletes afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private EditorActivity editor;

    @Before
    public void openEditor() throws IOException {
        // Runs before every test, so each one starts with a new editor on the same blue photo.
        editor = StartApp.openEditor(photo(400, 300, Color.BLUE));
    }

    /**
     * Writes a solid-colour bitmap as a lossless PNG, so decoded pixels come back exactly equal to
     * color.
     */
    private File photo(int width, int height, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = folder.newFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(RecyclerView list, int position) {
        // Scrolling first makes sure a holder exists for an off-screen position. Draining the
        // looper lets the layout and the click's effects finish.
        list.scrollToPosition(position);
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private static void touch(View view, int action, float... xy) {
        // The arguments are x, y pairs, one per pointer, with pointer ids 0, 1 and so on. For
        // example, four floats make a two-finger event.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
        idle();
    }

    private static int resId(Drawable drawable) {
        // Returns the resource id the shadow drawable was loaded from, so frames and stickers can
        // be compared with R.drawable values.
        return shadowOf(drawable).getCreatedFromResId();
    }

    private static boolean controlsShown(StickerView<?> sticker) {
        // Child 1 is the resize handle, which StickerView shows and hides together with the border
        // and the opacity handle.
        return sticker.getChildAt(1).getVisibility() == VISIBLE;
    }

    private View top() {
        // The last child of mainrl is drawn on top, and new or tapped stickers end up there.
        return editor.mainrl.getChildAt(editor.mainrl.getChildCount() - 1);
    }

    /** Taps the middle of a sticker, away from its handles. */
    private static void tapMiddle(View sticker) {
        touch(sticker, MotionEvent.ACTION_DOWN, sticker.getWidth() / 2f, sticker.getHeight() / 2f);
        touch(sticker, MotionEvent.ACTION_UP, sticker.getWidth() / 2f, sticker.getHeight() / 2f);
    }

    /** Adds the first sticker of a category through the tool bar, the category strip and the grid. */
    private StickerimageView addSticker(int category) {
        // Tool 2 is Stickers. Grid item 0 of the chosen category is added, then ll_back closes the
        // strip.
        tap(EditorActivity.recyclerView, 2);
        tap(EditorActivity.item_list_recycle, category);
        editor.mygridView.performItemClick(null, 0, 0);
        EditorActivity.ll_back.performClick();
        idle();
        return (StickerimageView) top();
    }

    /** Types a text into the Add Text dialog and answers it with the given button. */
    private void typeText(String text, int button) {
        // Tool 3 opens the text panel, so it is tapped only when that panel is hidden.
        if (EditorActivity.ll_text_list.getVisibility() != VISIBLE)
            tap(EditorActivity.recyclerView, 3);
        editor.findViewById(R.id.rl_Add_text).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(text);
        dialog.getButton(button).performClick();
        idle();
    }

    private StickerTextView addText(String text) {
        typeText(text, DialogInterface.BUTTON_POSITIVE);
        return (StickerTextView) top();
    }

    private static Bitmap bitmap(ImageView view) {
        // Works only for BitmapDrawables, which the photo, frame and sticker images are here.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void mainActivityOpensThePickedPhotoUnderTheFirstFrameWithSixTools() {
        // The picked photo shows at its own 400 px width and its own colour, under frame fr1, with
        // MyAdapter's six tools.
        assertEquals(400, bitmap(editor.imageView).getWidth());
        assertEquals(Color.BLUE, bitmap(editor.imageView).getPixel(10, 10));
        assertEquals(R.drawable.fr1, resId(editor.imageview2.getDrawable()));
        assertEquals(6, EditorActivity.recyclerView.getAdapter().getItemCount());

        // A second launcher whose gallery pick is cancelled: it finishes and starts nothing.
        MainActivity cancelled = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent pick = shadowOf(cancelled).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        shadowOf(cancelled).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertTrue(cancelled.isFinishing());
        assertEquals(null, shadowOf(cancelled).getNextStartedActivity());
    }

    @Test
    public void gesturesOnTheFrameMoveScaleAndTurnThePhotoAndHideStickerControls() {
        StickerimageView sticker = addSticker(0);
        ImageView frame = editor.imageview2;
        // Touching the frame unselects the sticker. A one-finger move of (30, 40) then translates
        // the photo by exactly that.
        touch(frame, MotionEvent.ACTION_DOWN, 10, 10);
        assertFalse(controlsShown(sticker));
        touch(frame, MotionEvent.ACTION_MOVE, 40, 50);
        Matrix expected = new Matrix();
        expected.setTranslate(30, 40);
        assertMatrix(expected);
        touch(frame, MotionEvent.ACTION_UP, 40, 50);

        // Fingers 100 px apart, then 200 px apart: twice the size about their midpoint.
        touch(frame, MotionEvent.ACTION_DOWN, 100, 100);
        touch(frame, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 200, 100);
        touch(frame, MotionEvent.ACTION_MOVE, 50, 100, 250, 100);
        // The fingers' midpoint stays at (150, 100), which is the pivot of the expected scale.
        expected.postScale(2, 2, 150, 100);
        assertMatrix(expected);

        // Lifting a finger ends the gesture: later moves change nothing.
        touch(frame, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 50, 100, 250, 100);
        touch(frame, MotionEvent.ACTION_MOVE, 90, 140);
        assertMatrix(expected);
        touch(frame, MotionEvent.ACTION_UP, 90, 140);

        // Turning the fingers from level to upright turns the photo by the same angle.
        Matrix saved = new Matrix(expected);
        touch(frame, MotionEvent.ACTION_DOWN, 100, 100);
        touch(frame, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 200, 100);
        // The line between the fingers turns from (100, 0) to (0, 100), a quarter turn. The
        // expected -270 degrees about the photo view's centre is the same quarter turn.
        touch(frame, MotionEvent.ACTION_MOVE, 150, 50, 150, 150);
        expected.set(saved);
        expected.postRotate(-270, editor.imageView.getMeasuredWidth() / 2, editor.imageView.getMeasuredHeight() / 2);
        assertMatrix(expected);
    }

    private void assertMatrix(Matrix expected) {
        float[] want = new float[9];
        float[] have = new float[9];
        expected.getValues(want);
        editor.imageView.getImageMatrix().getValues(have);
        // Compares all nine matrix entries within 0.01 to allow for float rounding.
        assertArrayEquals(want, have, 0.01f);
    }

    @Test
    public void backgroundReplacesThePhotoWithThePickedImageAndKeepsTheFrame() throws IOException {
        // Tool 0 is Background, and it starts a gallery pick like the launcher's.
        tap(EditorActivity.recyclerView, 0);
        ShadowActivity shadow = shadowOf(editor);
        Intent pick = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());

        // The gallery's image: a row of the media provider, whose DATA column names its file.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "picked.png");
        // Inserting the row makes the media provider give it a file path in DATA. The green 50 ×
        // 60 photo is renamed to that path, so the editor reads it when it resolves the URI
        // through the cursor.
        Uri uri = editor.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Cursor row = editor.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        row.moveToFirst();
        File data = new File(row.getString(0));
        data.getParentFile().mkdirs();
        assertTrue(photo(50, 60, Color.GREEN).renameTo(data));
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));

        // The new photo replaces the old one at its own 50 px width, while the frame stays fr1.
        assertEquals(50, bitmap(editor.imageView).getWidth());
        assertEquals(Color.GREEN, bitmap(editor.imageView).getPixel(1, 1));
        assertEquals(R.drawable.fr1, resId(editor.imageview2.getDrawable()));

        // An image from a provider that gives no cursor leaves the photo as it was.
        tap(EditorActivity.recyclerView, 0);
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.example.documents/image/1")));
        assertEquals(Color.GREEN, bitmap(editor.imageView).getPixel(1, 1));
    }

    @Test
    public void frameStripPutsTheTappedFrameOverThePhotoUntilBack() {
        tap(EditorActivity.recyclerView, 1);
        // Tool 1 swaps the tool bar for the item strip, which holds 18 frames.
        assertEquals(GONE, EditorActivity.recyclerView.getVisibility());
        assertEquals(VISIBLE, EditorActivity.ll_item_list.getVisibility());
        assertEquals(18, EditorActivity.item_list_recycle.getAdapter().getItemCount());

        tap(EditorActivity.item_list_recycle, 4);
        // Positions are zero-based, so item 4 is fr5. The strip stays open for another choice.
        assertEquals(R.drawable.fr5, resId(editor.imageview2.getDrawable()));
        assertEquals(VISIBLE, EditorActivity.ll_item_list.getVisibility());

        EditorActivity.ll_back.performClick();
        assertEquals(VISIBLE, EditorActivity.recyclerView.getVisibility());
        assertEquals(GONE, EditorActivity.ll_item_list.getVisibility());
    }

    @Test
    public void stickersOpenAfterTheAdFailsAndAddTheTappedStickerSelected() {
        View grid = editor.findViewById(R.id.rl_sticker_grid_container);
        // Tool 2 first tries an interstitial ad. With none loadable under test, the failure toast
        // appears, the latest dialog is no longer showing and the 8 categories open.
        tap(EditorActivity.recyclerView, 2);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Interstitial ad failed to load:"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(VISIBLE, EditorActivity.ll_item_list.getVisibility());
        assertEquals(8, EditorActivity.item_list_recycle.getAdapter().getItemCount());

        // Category 3 is Hats, with two stickers. Grid item 1 adds st_hat2 as a new, selected top
        // child of mainrl and hides the grid.
        tap(EditorActivity.item_list_recycle, 3);
        assertEquals(VISIBLE, grid.getVisibility());
        assertEquals(2, editor.mygridView.getAdapter().getCount());
        int children = editor.mainrl.getChildCount();
        editor.mygridView.performItemClick(null, 1, 1);
        StickerimageView sticker = (StickerimageView) top();
        assertEquals(children + 1, editor.mainrl.getChildCount());
        assertEquals(R.drawable.st_hat2, resId(((ImageView) sticker.getChildAt(0)).getDrawable()));
        assertTrue(controlsShown(sticker));
        assertEquals(GONE, grid.getVisibility());

        // Switching to category 0 and going back leaves the grid and the strip hidden and the tool
        // bar shown.
        tap(EditorActivity.item_list_recycle, 0);
        EditorActivity.ll_back.performClick();
        assertEquals(GONE, grid.getVisibility());
        assertEquals(GONE, EditorActivity.ll_item_list.getVisibility());
        assertEquals(VISIBLE, EditorActivity.recyclerView.getVisibility());
    }

    @Test
    public void tappingAStickerOrTextSelectsItForTheOpacitySlider() {
        StickerimageView sticker = addSticker(0);
        StickerTextView text = addText("hi");
        // A tap on a sticker's middle brings it to the top and moves the selection to it.
        tapMiddle(sticker);
        assertSame(sticker, top());
        assertTrue(controlsShown(sticker));
        assertFalse(controlsShown(text));
        // Alpha is progress ÷ 255: 51 gives 0.2 and 102 gives 0.4. Only the selected item changes.
        editor.my_opacity_seekbar.setProgress(51);
        assertEquals(0.2f, sticker.getChildAt(0).getAlpha(), 1e-6);
        assertEquals(1f, text.getChildAt(0).getAlpha(), 1e-6);

        tapMiddle(text);
        assertSame(text, top());
        assertTrue(controlsShown(text));
        assertFalse(controlsShown(sticker));
        editor.my_opacity_seekbar.setProgress(102);
        assertEquals(0.4f, text.getChildAt(0).getAlpha(), 1e-6);
        assertEquals(0.2f, sticker.getChildAt(0).getAlpha(), 1e-6);
    }

    @Test
    public void draggingAStickerMovesItAndItsResizeHandleScalesIt() {
        StickerimageView sticker = addSticker(0);
        float x = sticker.getX();
        float y = sticker.getY();
        // A raw move of (50, 30), past the slop, shifts the sticker by the same amount.
        touch(sticker, MotionEvent.ACTION_DOWN, 40, 40);
        touch(sticker, MotionEvent.ACTION_MOVE, 90, 70);
        touch(sticker, MotionEvent.ACTION_UP, 90, 70);
        assertEquals(x + 50, sticker.getX(), 0.01);
        assertEquals(y + 30, sticker.getY(), 0.01);

        // The sticker's centre in screen coordinates, matching how the resize handle measures
        // distance.
        int[] parent = new int[2];
        editor.mainrl.getLocationOnScreen(parent);
        float centreX = parent[0] + sticker.getX() + sticker.getWidth() / 2f;
        float centreY = parent[1] + sticker.getY() + sticker.getHeight() / 2f;
        View resize = sticker.getChildAt(1);
        // Moving from 20 px right of the centre to 60 px gives 1 × 60 ÷ 20, a scale of 3 on both
        // axes.
        touch(resize, MotionEvent.ACTION_DOWN, centreX + 20, centreY);
        touch(resize, MotionEvent.ACTION_MOVE, centreX + 60, centreY);
        assertEquals(3f, sticker.getScaleX(), 0.01);
        assertEquals(3f, sticker.getScaleY(), 0.01);
    }

    @Test
    public void opacityHandleOpensTheSliderWhichSetsOpacityUntilBack() {
        editor.my_opacity_seekbar.setProgress(10);
        StickerimageView sticker = addSticker(0);
        // Child 2 is the opacity handle. Its click swaps the item list for the opacity panel.
        sticker.getChildAt(2).performClick();
        assertEquals(VISIBLE, EditorActivity.ll_opacity_container.getVisibility());
        assertEquals(GONE, EditorActivity.ll_item_list.getVisibility());

        // 128 ÷ 255 ≈ 0.502 reaches the newly added sticker, which is the selected one.
        editor.my_opacity_seekbar.setProgress(128);
        assertEquals(128 / 255f, sticker.getChildAt(0).getAlpha(), 1e-6);

        // seek_back reverses the swap.
        EditorActivity.seek_back.performClick();
        assertEquals(GONE, EditorActivity.ll_opacity_container.getVisibility());
        assertEquals(VISIBLE, EditorActivity.ll_item_list.getVisibility());
    }

    @Test
    public void addTextCapitalisesAndSelectsEvenTheFirstTextAndCancelAddsNothing() {
        // Adding a sticker first lets the test check that a new text takes the selection from it.
        StickerimageView sticker = addSticker(0);
        tap(EditorActivity.recyclerView, 3);
        assertEquals(VISIBLE, EditorActivity.ll_text_list.getVisibility());

        StickerTextView text = addText("hELLO woRLD");
        // Each word gets an upper-case first letter and a lower-case rest.
        assertEquals("Hello World", ((TextView) text.getChildAt(0)).getText().toString());
        assertTrue(controlsShown(text));
        assertFalse(controlsShown(sticker));

        int children = editor.mainrl.getChildCount();
        // The negative button closes the dialog without adding a child.
        typeText("more", DialogInterface.BUTTON_NEGATIVE);
        assertEquals(children, editor.mainrl.getChildCount());

        EditorActivity.ll_back_text.performClick();
        assertEquals(GONE, EditorActivity.ll_text_list.getVisibility());
        assertEquals(VISIBLE, EditorActivity.recyclerView.getVisibility());
    }

    /**
     * The colour dialog's view is a column of rows of five swatches. Position 3 is row 0, column
     * 3; position 7 would be row 1, column 2.
     */
    private void pickColour(int position) {
        editor.findViewById(R.id.rl_color).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        LinearLayout grid = (LinearLayout) shadowOf(dialog).getView();
        ((LinearLayout) grid.getChildAt(position / 5)).getChildAt(position % 5).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void chosenColourColoursTheSelectedTextAndNothingWithoutText() {
        tap(EditorActivity.recyclerView, 3);
        // Picks a colour while no text exists; the test only needs this not to throw.
        pickColour(0);

        StickerTextView first = addText("one");
        int untouched = ((TextView) first.getChildAt(0)).getCurrentTextColor();
        StickerTextView second = addText("two");
        pickColour(3);
        // Swatch 3 colours only the selected, most recent text. The first text keeps the colour it
        // had.
        assertEquals(Color.parseColor("#304FFE"), ((TextView) second.getChildAt(0)).getCurrentTextColor());
        assertEquals(untouched, ((TextView) first.getChildAt(0)).getCurrentTextColor());
    }

    @Test
    public void styleStripSetsTheSelectedTextsFontUntilBack() {
        StickerTextView text = addText("font");
        // The style button swaps the text panel for the item strip, which here holds 14 fonts.
        editor.findViewById(R.id.rl_select_style).performClick();
        idle();
        assertEquals(GONE, EditorActivity.ll_text_list.getVisibility());
        assertEquals(VISIBLE, EditorActivity.ll_item_list.getVisibility());
        assertEquals(14, EditorActivity.item_list_recycle.getAdapter().getItemCount());

        tap(EditorActivity.item_list_recycle, 5);
        // The same Typeface object at fontlist index 5 lands on the selected text.
        assertSame(editor.fontlist.get(5), ((TextView) text.getChildAt(0)).getTypeface());

        EditorActivity.ll_back.performClick();
        assertEquals(VISIBLE, EditorActivity.ll_text_list.getVisibility());
        assertEquals(GONE, EditorActivity.ll_item_list.getVisibility());
    }

    @Test
    public void saveWritesAPngOfPhotoFrameAndStickersAndExitCloses() throws IOException {
        // With no active network, the save dialog hides its native ad container.
        shadowOf((ConnectivityManager) editor.getSystemService(Activity.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        StickerimageView sticker = addSticker(0);
        tap(EditorActivity.recyclerView, 4);
        // Tool 4 unselects stickers before the dialog opens, so their handles and border stay out
        // of the image.
        assertFalse(controlsShown(sticker));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(GONE, dialog.findViewById(R.id.native_ad_container).getVisibility());

        dialog.findViewById(R.id.home).performClick();
        // Exactly one PNG in the folder on external storage, and it is registered with the media
        // scanner.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Badrooms Photo Frames").listFiles();
        assertEquals(1, saved.length);
        // Save captures editor.frame, while share below captures mainrl.
        assertCapture(saved[0], editor.frame, sticker);
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getPath()));
        assertEquals("Save Succesfully Badrooms Photo Frames Folder", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());

        tap(EditorActivity.recyclerView, 4);
        Dialog again = ShadowDialog.getLatestDialog();
        // btn_exit only closes the dialog.
        again.findViewById(R.id.btn_exit).performClick();
        assertFalse(again.isShowing());

        // A file in the folder's place: the save fails, says so, and the dialog stays.
        saved[0].delete();
        assertTrue(saved[0].getParentFile().delete() && saved[0].getParentFile().createNewFile());
        tap(EditorActivity.recyclerView, 4);
        Dialog failing = ShadowDialog.getLatestDialog();
        failing.findViewById(R.id.home).performClick();
        assertEquals("Save failed", ShadowToast.getTextOfLatestToast());
        assertTrue(failing.isShowing());
    }

    /** The PNG is the captured view: photo in the middle, frame at the edge, sticker on top. */
    private void assertCapture(File png, View captured, StickerimageView sticker) {
        Bitmap image = BitmapFactory.decodeFile(png.getPath());
        assertEquals(captured.getWidth(), image.getWidth());
        assertEquals(captured.getHeight(), image.getHeight());
        // The blue photo shows a third of the way down the middle, and pixel (1, 1) matches the
        // frame bitmap's corner pixel.
        assertEquals(Color.BLUE, image.getPixel(image.getWidth() / 2, image.getHeight() / 3));
        assertEquals(bitmap(editor.imageview2).getPixel(0, 0), image.getPixel(1, 1));
        View content = sticker.getChildAt(0);
        // The sticker's pixel at (32, 32) of its content must appear at the content's offset in
        // the capture. The next line proves that pixel differs from the photo, so the match can't
        // come from the background.
        assertEquals(bitmap((ImageView) content).getPixel(32, 32), image.getPixel(content.getLeft() + 32, content.getTop() + 32));
        assertNotEquals(Color.BLUE, bitmap((ImageView) content).getPixel(32, 32));
    }

    @Test
    public void shareWritesThePngThenOpensAChooserForIt() {
        // Runs the share task's background work inline, so tool 5, Share, has started the chooser
        // before the asserts.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        StickerimageView sticker = addSticker(0);
        tap(EditorActivity.recyclerView, 5);
        assertFalse(controlsShown(sticker));

        Intent chooser = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", share.getType());
        assertEquals("Badrooms Photo Frames\n\nhttps://play.google.com/store/apps/details?id=com.lorrivel.badroomPhotoFrame",
                share.getStringExtra(Intent.EXTRA_TEXT));
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // A file URI to the written PNG, which is decoded and checked like the saved one.
        assertEquals("file", stream.getScheme());
        assertCapture(new File(stream.getPath()), editor.mainrl, sticker);
    }
}
