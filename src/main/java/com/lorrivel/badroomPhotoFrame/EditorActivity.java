/*
 * Runs a photo-frame editor: a chosen photo in imageView sits under a frame image in imageview2,
 * and touches on the frame view drag, pinch-zoom and rotate the photo underneath. Taps on the tool
 * strip arrive through onToolSelected and swap the bottom panels to pick a background, a frame, an
 * emoji or sticker set, or to add and style text stickers, or to save or share. Each added sticker
 * view goes into mainrl and into a list, with a matching opacity list, while who_is_on and the
 * currant_* indices choose which view the opacity seekbar, color picker and font picker change.
 * Saving draws the frame layout's cache into a PNG under external storage, then asks the media
 * scanner to index it. Sharing writes mainrl's cache in a ShareTask and opens a share chooser; an
 * interstitial ad runs before the emoji panel opens, and a native ad fills the save dialog.
 */
package com.lorrivel.badroomPhotoFrame;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrivel.Adapter.FontPickerAdapter;
import com.lorrivel.Adapter.Frame;
import com.lorrivel.Adapter.MyAdapter;
import com.lorrivel.Adapter.Sticker;
import com.lorrivel.Adapter.Tool;
import com.lorrivel.Adapter.ToolType;
import com.lorrivel.utill.StickerTextView;
import com.lorrivel.utill.StickerimageView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import petrov.kristiyan.colorpicker.ColorPicker;

/**
 * Receives touch events for the frame view, tool-strip taps from MyAdapter (onToolSelected),
 * category taps from Sticker (onEmojiToolSelected) and taps on the text panel buttons (onClick).
 */
public class EditorActivity extends BaseActivity implements View.OnTouchListener, MyAdapter.OnItemSelected, Sticker.OnEmojiSelected, View.OnClickListener {

    static {
        // Loads the native image processing library
        System.loadLibrary("NativeImageProcessor");
    }

    private static final String TAG = EditorActivity.class.getSimpleName();
    /**
     * Built once, when the class loads, from the external storage root; the save and share code
     * below builds its own folder path inline.
     */
    public static final String GT_FOLDER_PATH    = Environment.getExternalStorageDirectory().getAbsolutePath() + "/FrameImages/";
    private String m_Text         = "";
    private Context context;
    RelativeLayout mainrl;
    Bitmap bmImg;
    FrameLayout frame;
    private LinearLayout nativeAdContainer;
    private NativeAd nativeAd;
    File file;
    AlertDialog.Builder builder;
    SeekBar my_opacity_seekbar;
    private Activity activity;
    InterstitialAd interstitialAd;
    Intent intent;
    ProgressDialog dialog;
    public ImageView imageview2, imageView;
    /**
     * Frame drawable ids passed in by the launching intent under "Image"; session.getImageResId()
     * picks which one imageview2 shows at start.
     */
    private int resid[];
    GridView mygridView;
    /**
     * Opacity values kept in step with Sticker_list, read and written at index currant_Activeis by
     * the seekbar in mode 0.
     */
    ArrayList<Float> opacity_list = new ArrayList<Float>();
    /**
     * These are static, so every instance of this activity shares them, and bind_all reassigns
     * them on each onCreate.
     */
    public static RecyclerView recyclerView, item_list_recycle;
    public static LinearLayout ll_item_list, ll_text_list, ll_back_text, ll_back, ll_opacity_container, seek_back;

    /**
     * This index is only read in this class, so seekbar mode 0 always writes to index 0, the entry
     * seeded in onCreate.
     */
    int currant_Activeis = 0;

    /**
     * Gesture states for onTouch: NONE after any finger lifts, DRAG after one finger goes down,
     * ZOOM once a second finger lands more than 10 px from the first.
     */
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    /**
     * Snapshot of matrix taken when a gesture starts; each move rebuilds matrix from it, so the
     * offsets are totals since the gesture began and do not build up from one event to the next.
     */
    private Matrix savedMatrix = new Matrix();
    private Matrix matrix = new Matrix();
    /**
     * Positions of both pointers when the second finger went down; being non-null is what lets a
     * ZOOM move also rotate.
     */
    private float lastEvent[] = null;
    private PointF start = new PointF();
    private int mode = NONE;
    /**
     * Finger spacing when the second finger went down; a ZOOM move scales by newDist / oldDist.
     */
    private float oldDist = 1f;
    /**
     * Chooses the list the opacity seekbar edits: 0 for Sticker_list, 1 for Real_png_sticker_list,
     * and anything else (text stickers set 3) for Text_Sticker_list.
     */
    int who_is_on = 0;
    /**
     * Angle in degrees between the two pointers when the second finger went down; a ZOOM move
     * rotates by the current angle minus this.
     */
    private float del = 0f;

    /**
     * Equals the number of image stickers added so far, so before each add it is the index the new
     * sticker will take in Real_png_sticker_list.
     */
    int realPngStickerIndex = 0;
    /**
     * Equals the number of text stickers added so far, so before each add it is the index the new
     * text sticker will take in Text_Sticker_list.
     */
    int textStickerIndex = 0;

    /**
     * Image stickers placed from the sticker grid, in the order they were added;
     * sticker_opacity_list grows with it, entry for entry.
     */
    ArrayList<StickerimageView> Real_png_sticker_list = new ArrayList<>();
    ArrayList<StickerimageView> Sticker_list = new ArrayList<>();
    /**
     * Text stickers in the order they were added; text_opacity_list gets one entry for each of
     * them.
     */
    ArrayList<StickerTextView> Text_Sticker_list = new ArrayList<>();
    ArrayList<Float> text_opacity_list = new ArrayList<>();

    int currant_textActiveis = 0;

    private RelativeLayout rl_select_style;

    private String[] listFonts;

    private RelativeLayout rl_color;

    private RelativeLayout rl_Add_text;

    private RelativeLayout rl_sticker_grid_container;


    /**
     * Index in Real_png_sticker_list of the image sticker last tapped, used by the seekbar when
     * who_is_on is 1.
     */
    int currant_png__sticker_Activeis = 0;

    ArrayList<Float> sticker_opacity_list = new ArrayList<Float>();

    private float newRot = 0f;
    /**
     * Midpoint between the two fingers when the second one went down, used as the scale pivot.
     */
    private PointF mid = new PointF();

    /**
     * Request code for the gallery pick, matched again in onActivityResult.
     */
    private final int MY_PICK_IMAGE = 5;

    /**
     * Frame drawables handed to the Frame adapter when the FRAME tool is chosen.
     */
    public static int img[] = {

            R.drawable.fr1, R.drawable.fr2, R.drawable.fr3,
            R.drawable.fr4, R.drawable.fr5, R.drawable.fr6,
            R.drawable.fr7, R.drawable.fr8, R.drawable.fr9,
            R.drawable.fr10, R.drawable.fr11, R.drawable.fr12,
            R.drawable.fr13, R.drawable.fr14, R.drawable.fr15,
            R.drawable.fr16, R.drawable.fr17, R.drawable.fr18};

    /**
     * Precondition: the launching intent must carry an "Image" int array, and session must already
     * hold the photo bitmap and a valid index into that array.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView adds the content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_editor);
        context = this;

        // Must run after setContentView and before any view field below is touched, or the lookups
        // return null.
        bind_all();

        showBanner();

        interstitialAd = new InterstitialAd(context, getString(R.string.fb_interstitial));

        activity = this;

        dialog = new ProgressDialog(context);
        dialog.setMessage("Loading Ads.......");

        // getExtras() returning null here would throw, so the activity can only be started with
        // the extras set.
        resid = getIntent().getExtras().getIntArray("Image");

        imageView.setImageBitmap(session.getBitmap());

        imageview2.setImageResource(resid[session.getImageResId()]);

        // The listener sits on the frame view, but onTouch applies the matrix to imageView, so the
        // frame stays still while the photo moves beneath it.
        imageview2.setOnTouchListener(this);


        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(new MyAdapter(EditorActivity.this));

        // Original font Picked From asset
        fontlist.add(Typeface.createFromAsset(getAssets(), "font/ahundredmiles.ttf"));
        // Order matters: the font picker hands back a position that indexes fontlist, so this
        // order is the order shown in the picker. The fontlist field initializer has already run
        // by the time onCreate does.
        fontlist.add(Typeface.createFromAsset(getAssets(), "font/Binz.ttf"));
        fontlist.add(Typeface.createFromAsset(getAssets(), "font/Blunt.ttf"));
        fontlist.add(Typeface.createFromAsset(getAssets(), "font/CaviarDreams.ttf"));
        fontlist.add(Typeface.createFromAsset(getAssets(), "font/ERASBD.TTF"));
        fontlist.add(Typeface.createFromAsset(getAssets(), "font/FreeUniversal-Bold.ttf"));
        fontlist.add(Typeface.createFromAsset(getAssets(), "font/GoodDog.otf"));
        fontlist.add(Typeface.createFromAsset(getAssets(), "font/gtw.ttf"));
        fontlist.add(Typeface.createFromAsset(getAssets(), "font/HandTest.ttf"));
        fontlist.add(Typeface.createFromAsset(getAssets(), "font/Jester.ttf"));
        fontlist.add(Typeface.createFromAsset(getAssets(), "font/Junction 02.otf"));
        fontlist.add(Typeface.createFromAsset(getAssets(), "font/Laine.ttf"));
        fontlist.add(Typeface.createFromAsset(getAssets(), "font/MfStillKindaRidiculous.ttf"));
        fontlist.add(Typeface.createFromAsset(getAssets(), "font/NEON.TTF"));


        // Seeds one opacity entry for index 0. Sticker_list stays empty unless something else
        // fills it; until then mode 0 only stores the value.
        opacity_list.add(255f);

        // Maps seekbar progress to an alpha by dividing by 255, e.g. progress 128 gives 128 / 255
        // ≈ 0.50, then stores it and applies it to the selected view of whichever list who_is_on
        // chooses.
        my_opacity_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                Log.v("changedvalue", String.valueOf(my_opacity_seekbar.getProgress()));

                if (who_is_on == 0) {

                    opacity_list.set(currant_Activeis, (float) progress / 255);
                    if (currant_Activeis < Sticker_list.size())
                        Sticker_list.get(currant_Activeis).setOpacity((float) progress / 255);
                } else if (who_is_on == 1) {

                    // setstickershere appends to sticker_opacity_list and Real_png_sticker_list
                    // together, so one index is valid in both.
                    sticker_opacity_list.set(currant_png__sticker_Activeis, (float) progress / 255);
                    Real_png_sticker_list.get(currant_png__sticker_Activeis).setOpacity((float) progress / 255);

                } else {

                    // Reached for who_is_on 3; text_opacity_list gains its entry in the add-text
                    // handler, so the active text index is in range there too.
                    text_opacity_list.set(currant_textActiveis, (float) progress / 255);
                    Text_Sticker_list.get(currant_textActiveis).setOpacity((float) progress / 255);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        
        // Closes the opacity panel and brings back the item list.
        seek_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ll_opacity_container.setVisibility(View.GONE);
                ll_item_list.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Looks up every view this activity uses; the static panel and list fields are replaced each
     * time this runs.
     */
    private void bind_all() {

        frame = findViewById(R.id.frame);

        rl_Add_text = findViewById(R.id.rl_Add_text);

        rl_color = findViewById(R.id.rl_color);

        rl_select_style = findViewById(R.id.rl_select_style);

        ll_back_text = findViewById(R.id.ll_back_text);

        ll_text_list = findViewById(R.id.ll_text_list);

        mainrl = findViewById(R.id.mainrl);

        imageView = findViewById(R.id.imageView);

        imageview2 = findViewById(R.id.imageView2);

        ll_item_list = findViewById(R.id.ll_item_list);

        ll_back = findViewById(R.id.ll_back);

        rl_sticker_grid_container = findViewById(R.id.rl_sticker_grid_container);

        recyclerView = findViewById(R.id.recycler_item);

        item_list_recycle = findViewById(R.id.recycler_item_list);

        mygridView = findViewById(R.id.mygridView);

        my_opacity_seekbar = findViewById(R.id.opacity_seekbar);

        ll_opacity_container = findViewById(R.id.ll_opacity_container);

        seek_back = findViewById(R.id.seek_back);

    }

    /**
     * Every touch first hides the handles on all sticker and text views, so touching the photo
     * area deselects them. Returning true consumes ACTION_DOWN, which Android needs before it will
     * send the MOVE and UP events that follow.
     */
    public boolean onTouch(View v, MotionEvent event) {

        int u;
        for (u = 0; u < Sticker_list.size(); u++) {
            Sticker_list.get(u).setControlsVisibility(false);
        }

        for (u = 0; u < Text_Sticker_list.size(); u++) {
            Text_Sticker_list.get(u).setControlsVisibility(false);
        }

        for (u = 0; u < Real_png_sticker_list.size(); u++) {
            Real_png_sticker_list.get(u).setControlsVisibility(false);
        }

        ImageView view = imageView;

        // ACTION_MASK strips the pointer-index bits, so POINTER_DOWN and POINTER_UP match
        // whichever finger caused them.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                savedMatrix.set(matrix);
                start.set(event.getX(), event.getY());
                mode = DRAG;
                lastEvent = null;
                break;

            // Lifting any finger ends the gesture; the fingers left on screen do nothing until a
            // fresh ACTION_DOWN starts a new one.
            case MotionEvent.ACTION_UP:
                mode = NONE;
                lastEvent = null;
                break;

            case MotionEvent.ACTION_POINTER_UP:
                mode = NONE;
                lastEvent = null;
                break;

            case MotionEvent.ACTION_POINTER_DOWN:

                // The 10 px floor keeps the scale ratio away from a near-zero divisor when the two
                // fingers almost touch. Example: oldDist 100 and a later newDist 150 scale the
                // photo by 1.5 about mid.
                oldDist = spacing(event);
                if (oldDist > 10f) {
                    savedMatrix.set(matrix);
                    midPoint(mid, event);
                    mode = ZOOM;
                }
                // Saved even when spacing is 10 px or less, but rotation only runs in ZOOM mode,
                // so in that case it has no effect.
                lastEvent = new float[4];
                lastEvent[0] = event.getX(0);
                lastEvent[1] = event.getX(1);
                lastEvent[2] = event.getY(0);
                lastEvent[3] = event.getY(1);
                del = rotation(event);

                break;

            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    // Example: down at (100, 200) and a move to (130, 180) translate the photo by
                    // (30, -20) from the snapshot.
                    matrix.set(savedMatrix);
                    float dx = event.getX() - start.x;
                    float dy = event.getY() - start.y;
                    matrix.postTranslate(dx, dy);
                } else if (mode == ZOOM) {
                    float newDist = spacing(event);

                    if (newDist > 10f) {
                        matrix.set(savedMatrix);
                        float scale = (newDist / oldDist);
                        matrix.postScale(scale, scale, mid.x, mid.y);
                    }
                    // getX(1) needs a second pointer, so rotation runs only while exactly two
                    // fingers are down. Example: del 10° and a current angle of 40° rotate by 30°
                    // about the view's center, not about the finger midpoint.
                    if (lastEvent != null && event.getPointerCount() == 2) {
                        newRot = rotation(event);
                        float r = newRot - del;
                        matrix.postRotate(r, view.getMeasuredWidth() / 2, (view.getMeasuredHeight() / 2));
                    }
                }
                break;
        }

        // Android applies an image matrix only when the ImageView's scale type is MATRIX.
        view.setImageMatrix(matrix);

        return true;
    }

    /**
     * Straight-line distance between pointers 0 and 1, e.g. (0, 0) and (30, 40) are 50 apart.
     */
    private float spacing(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * Writes into the PointF it is given rather than returning a new one.
     */
    private void midPoint(PointF point, MotionEvent event) {
        float sumX = event.getX(0) + event.getX(1);
        float sumY = event.getY(0) + event.getY(1);
        point.set(sumX / 2, sumY / 2);
    }

    /**
     * Angle of the line from pointer 1 to pointer 0 in degrees, from atan2, within −180..180; e.g.
     * dx 10 and dy 10 give 45.
     */
    private float rotation(MotionEvent event) {
        double dx = event.getX(0) - event.getX(1);
        double dy = event.getY(0) - event.getY(1);
        double rad = Math.atan2(dy, dx);
        return (float) Math.toDegrees(rad);
    }

    /**
     * Fills the sticker grid with one category and sets up the tap that places a sticker. The grid
     * adapter changes only when the array has entries; otherwise the previous category's adapter
     * stays.
     */
    private void setstickershere(final TypedArray stickers) {

        for (int i = 0; i < Sticker_list.size(); i++) {
            Sticker_list.get(i).setControlsVisibility(false);
        }

        for (int i = 0; i < Text_Sticker_list.size(); i++) {
            Text_Sticker_list.get(i).setControlsVisibility(false);
        }
        if (stickers.length() > 0) {

            mygridView.setAdapter(new StikAdpter(EditorActivity.this, stickers));
        }

        mygridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v,
                                    int position, long id) {
                // Rebuilds the list of resource ids from the TypedArray on each tap; a missing id
                // comes back as -1.
                ArrayList<Integer> mylistofsticker = new ArrayList<Integer>();
                for (int i = 0; i < stickers.length(); i++) {
                    mylistofsticker
                            .add(stickers.getResourceId(i, -1));
                }

                StickerimageView realStickerView = new StickerimageView(context);
                realStickerView.setImageResource(mylistofsticker.get(position));
                Real_png_sticker_list.add(realStickerView);
                // Grows the opacity list in step with Real_png_sticker_list, keeping the two
                // indices aligned for the seekbar.
                sticker_opacity_list.add(255f);
                who_is_on = 1;

                int i;
                for (i = 0; i < Sticker_list.size(); i++) {
                    Sticker_list.get(i).setControlsVisibility(false);
                }

                for (i = 0; i < Text_Sticker_list.size(); i++) {
                    Text_Sticker_list.get(i).setControlsVisibility(false);
                }

                // realPngStickerIndex still holds the old count here, which is the index of the
                // sticker just appended.
                addStickerview(Real_png_sticker_list
                        .get(realPngStickerIndex));

                // Gives every image sticker a listener that knows its own position, so a later tap
                // selects the right index.
                for (i = 0; i < Real_png_sticker_list.size(); i++) {
                    Real_png_sticker_list.get(i).setOnClickListener(getOnClickSelectSticker(Real_png_sticker_list.get(i), i));
                }

                // Selecting the new sticker moves it to the top of mainrl and shows its handles;
                // the index is bumped only after that, so the click reaches the new one.
                Real_png_sticker_list.get(realPngStickerIndex).performClick();
                realPngStickerIndex = realPngStickerIndex + 1;
                rl_sticker_grid_container.setVisibility(View.GONE);

            }
        });

    }

    /**
     * Builds a tap handler tied to one sticker and its fixed list position; positions stay valid
     * because the list is only ever appended to.
     */
    View.OnClickListener getOnClickSelectSticker(final StickerimageView stickerd, final int activeis) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i;
                for (i = 0; i < Real_png_sticker_list.size(); i++) {
                    Real_png_sticker_list.get(i).setControlsVisibility(
                            false);
                }
                currant_png__sticker_Activeis = activeis;

                Real_png_sticker_list.set(activeis, stickerd);

                // Removing and re-adding makes the sticker mainrl's last child, so it draws above
                // the other stickers.
                mainrl.removeView(stickerd);
                addStickerview(Real_png_sticker_list
                        .get(activeis));
                Real_png_sticker_list.get(activeis)
                        .setControlsVisibility(true);
                // Points the opacity seekbar at the image sticker list.
                who_is_on = 1;

                for (i = 0; i < Sticker_list.size(); i++) {
                    Sticker_list.get(i).setControlsVisibility(false);
                }
                for (i = 0; i < Text_Sticker_list.size(); i++) {
                    Text_Sticker_list.get(i).setControlsVisibility(false);
                }
            }
        };
    }

    /**
     * Appends to mainrl; child order is drawing order, so later stickers draw on top.
     */
    public void addStickerview(StickerimageView eview) {
        mainrl.addView(eview);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful gallery pick swaps the photo; a null path from getPath leaves the
        // current photo in place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case MY_PICK_IMAGE:

                    String temppath = getPath(data.getData());
                    if (temppath == null)
                        break;
                    Bitmap bitmap = getPreview(temppath);
                    imageView.setImageBitmap(bitmap);

                    break;
            }
        }
    }

    /**
     * managedQuery ties the cursor's life to this activity, so it is not closed here.
     */
    private String getPath(Uri uri) {

        String[] projection = {MediaStore.Images.Media.DATA};
        // Reads the file path from the media provider's DATA column, or null when the provider
        // gives no cursor, no such column or no row.
        Cursor cursor = managedQuery(uri, projection, null, null, null);
        int column_index = cursor == null ? -1 : cursor.getColumnIndex(MediaStore.Images.Media.DATA);
        if (column_index < 0 || !cursor.moveToFirst())
            return null;

        return cursor.getString(column_index);
    }

    private Bitmap getPreview(String uri) {
        File image = new File(uri);

        // The first pass decodes only the dimensions; outWidth or outHeight of -1 means the file
        // could not be read as an image, and null is returned.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(image.getPath(), bounds);
        if ((bounds.outWidth == -1) || (bounds.outHeight == -1))
            return null;

        int originalSize = (bounds.outHeight > bounds.outWidth) ? bounds.outHeight
                : bounds.outWidth;

        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = originalSize / 64;
        return BitmapFactory.decodeFile(image.getPath());
    }

    /**
     * Handles taps on the main tool strip; FRAME, the emoji panel and the font panel each replace
     * the ll_back listener, so the latest panel opened decides what back does.
     */
    @Override
    public void onToolSelected(ToolType toolType) {

        switch (toolType) {
            case BACKGROUNG:

                // EXTRA_LOCAL_ONLY asks the picker for items already on the device; the result
                // comes back to onActivityResult under MY_PICK_IMAGE.
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
                startActivityForResult(intent, MY_PICK_IMAGE);

                break;

            case FRAME:

                // Swaps the tool strip for a horizontal list of the frames in img.
                recyclerView.setVisibility(View.GONE);

                item_list_recycle.setHasFixedSize(true);
                item_list_recycle.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                item_list_recycle.setAdapter(new Frame(context, img));
                ll_item_list.setVisibility(View.VISIBLE);

                ll_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        recyclerView.setVisibility(View.VISIBLE);
                        ll_item_list.setVisibility(View.GONE);
                    }
                });


                break;

            case EMOJIS:

                // The emoji panel opens only after the interstitial is dismissed or fails to load;
                // a loaded ad is shown at once.
                dialog.show();
                // The listener is set before loadAd so no callback is missed.
                interstitialAd.setAdListener(new InterstitialAdListener() {

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                        if (dialog.isShowing())
                            dialog.dismiss();

                        Emojis();
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {

                        Toast.makeText(activity, "Interstitial ad failed to load:" + adError.getErrorMessage(), Toast.LENGTH_SHORT).show();

                        if (dialog.isShowing())
                            dialog.dismiss();

                        Emojis();
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                        interstitialAd.show();

                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                });

                interstitialAd.loadAd();

                break;

            case TEXT:

                // Opens the text panel and sends its three buttons to this activity's onClick.
                recyclerView.setVisibility(View.GONE);

                ll_text_list.setVisibility(View.VISIBLE);

                ll_back_text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ll_text_list.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                });

                rl_Add_text.setOnClickListener(this);

                rl_select_style.setOnClickListener(this);

                rl_color.setOnClickListener(this);

                break;

            case SAVE:

                // Hides every handle before the save dialog so the controls are not drawn into the
                // saved image.
                int i;
                for (i = 0; i < Sticker_list.size(); i++) {
                    Sticker_list.get(i).setControlsVisibility(false);
                }

                for (i = 0; i < Text_Sticker_list.size(); i++) {
                    Text_Sticker_list.get(i).setControlsVisibility(false);
                }

                for (i = 0; i < Real_png_sticker_list.size(); i++) {
                    Real_png_sticker_list.get(i).setControlsVisibility(false);
                }

                showSaveDialog();

                break;

            case SHARE:

                int j;

                for (j = 0; j < Sticker_list.size(); j++) {
                    Sticker_list.get(j).setControlsVisibility(false);
                }

                for (j = 0; j < Text_Sticker_list.size(); j++) {
                    Text_Sticker_list.get(j).setControlsVisibility(false);
                }

                for (j = 0; j < Real_png_sticker_list.size(); j++) {
                    Real_png_sticker_list.get(j).setControlsVisibility(false);
                }

                // Drawing caches must be on before ShareTask is built, because its field
                // initializer reads mainrl's cache during construction on this thread.
                mainrl.setDrawingCacheEnabled(true);
                frame.setDrawingCacheEnabled(true);
                new ShareTask(context).execute();

                break;
        }

    }

    /**
     * Shows a dialog with a native ad (only when online) and a button that saves the frame layout.
     * The local dialog here hides the progress dialog field of the same name.
     */
    private void showSaveDialog() {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The field is reassigned for each dialog shown.
        nativeAdContainer = dialog.findViewById(R.id.native_ad_container);
        final LinearLayout loder = dialog.findViewById(R.id.ads_load);

        if (isOnline()) {
            nativeAdContainer.setVisibility(View.VISIBLE);

            nativeAd = new NativeAd(EditorActivity.this, getResources().getString(R.string.Fb_Native));
            nativeAd.setAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                    // Native ad finished downloading all assets
                    Log.e("TAG", "Native ad finished downloading all assets.");
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Native ad failed to load
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Native ad is loaded and ready to be displayed


                    loder.setVisibility(View.GONE);

                    // Render Native Ad
                    nativeAdContainer = dialog.findViewById(R.id.native_ad_container);

                    // Inflated with attachToRoot false, then added by hand to the container; the
                    // AdChoices view goes in first, at index 0.
                    LayoutInflater inflater = LayoutInflater.from(context);
                    LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.nativeads, nativeAdContainer, false);
                    nativeAdContainer.addView(adView);

                    // Add adChoices icon
                    LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
                    AdChoicesView adChoicesView = new AdChoicesView(context, nativeAd, true);
                    adChoicesContainer.addView(adChoicesView, 0);

                    // Create native UI using the ad metadata.
                    AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
                    TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                    MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
                    TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                    TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
                    TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
                    Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

                    // Set the Text.
                    nativeAdTitle.setText(nativeAd.getAdvertiserName());
                    nativeAdBody.setText(nativeAd.getAdBodyText());
                    nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                    // INVISIBLE keeps the button's space in the layout when the ad has no call to
                    // action.
                    nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                    nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                    sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

                    // Register the title and call-to-action as clickable
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(nativeAdTitle);
                    clickableViews.add(nativeAdCallToAction);

                    // Only the title and the call-to-action button respond to taps; the SDK draws
                    // the media and icon into the views given to it.
                    nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Native ad clicked
                    Log.d("TAG", "Native ad clicked!");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Native ad impression
                    Log.d("TAG", "Native ad impression logged!");
                }
            });
            // Request an ad
            nativeAd.loadAd();
        } else {

            nativeAdContainer.setVisibility(View.GONE);
        }

        dialog.findViewById(R.id.btn_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        Button home = dialog.findViewById(R.id.home);
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Save captures the frame layout, while share captures mainrl.
                frame.setDrawingCacheEnabled(true);
                bmImg = frame.getDrawingCache();

                File folder = new File(Environment.getExternalStorageDirectory() + "/Badrooms Photo Frames");
                folder.mkdirs();
                // Name is "Image-" followed by a random 0–9999 and the current millis, e.g. 42 and
                // 123456 give Image-42123456.png; a file already using that name is deleted first.
                long millis = System.currentTimeMillis();
                Random r = new Random();
                int randomNumber = r.nextInt(10000);
                String fileName = "Image-" + randomNumber + String.valueOf(millis) + ".png";
                file = new File(folder, fileName);
                if (file.exists())
                    file.delete();
                // try-with-resources closes the stream on every path; a false result from compress
                // becomes an IOException, so it takes the same route: stack trace, toast, and a
                // return that skips the scan and leaves the dialog open.
                try (FileOutputStream out = new FileOutputStream(file)) {
                    if (!bmImg.compress(Bitmap.CompressFormat.PNG, 100, out))
                        throw new IOException("The PNG was not written");
                    out.flush();

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "Save failed", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Asks the media scanner to index the new file so galleries can list it; the
                // callback only logs.
                MediaScannerConnection.scanFile(context, new String[]{
                                file.toString()}, null,
                        new MediaScannerConnection.OnScanCompletedListener() {
                            public void onScanCompleted(String path, Uri uri) {
                                Log.i("ExternalStorage", "Scanned " + path + ":");
                                Log.i("ExternalStorage", "-> uri=" + uri);


                            }
                        });

                Toast.makeText(activity, "Save Succesfully Badrooms Photo Frames Folder", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * getActiveNetworkInfo is null when no network is up; a network that is still connecting
     * counts as online.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    /**
     * Shows the category list; the Sticker adapter reports taps through onEmojiToolSelected. Back
     * also hides the sticker grid.
     */
    private void Emojis() {

        recyclerView.setVisibility(View.GONE);

        ll_item_list.setVisibility(View.VISIBLE);

        item_list_recycle.setHasFixedSize(true);
        item_list_recycle.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        item_list_recycle.setAdapter(new Sticker(EditorActivity.this));

        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                recyclerView.setVisibility(View.VISIBLE);

                ll_item_list.setVisibility(View.GONE);

                rl_sticker_grid_container.setVisibility(View.GONE);

            }
        });
    }

    /**
     * Each category loads its resource array, reveals the sticker grid and fills it through
     * setstickershere.
     */
    @Override
    public void onEmojiToolSelected(Tool tool) {

        switch (tool) {

            case SMILE:
                final TypedArray mysmiles = getResources().obtainTypedArray(R.array.smileys);
                rl_sticker_grid_container.setVisibility(View.VISIBLE);
                setstickershere(mysmiles);
                break;
            case PEOPLE:
                final TypedArray mypeoples = getResources().obtainTypedArray(R.array.people);
                rl_sticker_grid_container.setVisibility(View.VISIBLE);
                setstickershere(mypeoples);
                break;
            case FOOD:
                final TypedArray myfoods = getResources().obtainTypedArray(R.array.food);
                rl_sticker_grid_container.setVisibility(View.VISIBLE);
                setstickershere(myfoods);
                break;
            case HAT:
                final TypedArray myhats = getResources().obtainTypedArray(R.array.hat);
                rl_sticker_grid_container.setVisibility(View.VISIBLE);
                setstickershere(myhats);
                break;
            case Stickers:
                final TypedArray myStickers = getResources().obtainTypedArray(R.array.Stickers);
                rl_sticker_grid_container.setVisibility(View.VISIBLE);
                setstickershere(myStickers);
                break;
            case ACTIVITY:
                final TypedArray myActivitys = getResources().obtainTypedArray(R.array.activity);
                rl_sticker_grid_container.setVisibility(View.VISIBLE);
                setstickershere(myActivitys);
                break;
            case TEXT:
                final TypedArray myText = getResources().obtainTypedArray(R.array.text);
                rl_sticker_grid_container.setVisibility(View.VISIBLE);
                setstickershere(myText);
                break;
            case HAND:
                final TypedArray myHands = getResources().obtainTypedArray(R.array.hand);
                rl_sticker_grid_container.setVisibility(View.VISIBLE);
                setstickershere(myHands);
                break;

        }
    }

    /**
     * Handles the text panel's buttons: add text, color and font style.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.rl_Add_text:

                // Asks for text in a dialog; Ok builds a text sticker from it with each word
                // capitalized.
                builder = new AlertDialog.Builder(context);
                builder.setTitle("Your Text");
                final EditText input = new EditText(context);
                input.setInputType(InputType.TYPE_CLASS_TEXT);
                builder.setView(input);

                builder.setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                m_Text = input.getText().toString();

                                StickerTextView mytvstricker = new StickerTextView(
                                        context);
                                mytvstricker.setText(capitalize(m_Text));

                                Text_Sticker_list.add(mytvstricker);
                                // textStickerIndex still equals the count before this add, so this
                                // fetches the sticker just appended.
                                add_tv_Stickerview(Text_Sticker_list.get(textStickerIndex));

                                // Every text sticker, the new one too, gets a listener before
                                // performClick. Each listener holds its position in Text_Sticker_list.
                                for (int i = 0; i < Text_Sticker_list.size(); i++) {
                                    Text_Sticker_list.get(i).setOnClickListener(getOnClickSelectText(Text_Sticker_list.get(i), i));
                                }

                                Text_Sticker_list.get(textStickerIndex).performClick();
                                textStickerIndex = textStickerIndex + 1;

                                for (int i = 0; i < Text_Sticker_list.size(); i++) {
                                    Text_Sticker_list.get(i).setOnClickListener(getOnClickSelectText(Text_Sticker_list.get(i), i));
                                }

                                // Added after the click, so the count stays equal to
                                // Text_Sticker_list's size by the time this handler ends.
                                text_opacity_list.add(255f);
                                // Points the opacity seekbar at the text sticker list.
                                who_is_on = 3;
                            }
                        });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

                builder.show();

                break;

            case R.id.rl_color:

                // Twenty palette colors in five columns make four rows; the chosen color goes to
                // the active text sticker, and only when at least one exists.
                final ColorPicker colorPicker = new ColorPicker(context);
                ArrayList<String> colors;

                colors = new ArrayList<>();

                colors.add("#D50000");
                colors.add("#C51162");
                colors.add("#AA00FF");
                colors.add("#304FFE");
                colors.add("#2962FF");
                colors.add("#0091EA");
                colors.add("#00B8D4");
                colors.add("#00BFA5");
                colors.add("#00C853");
                colors.add("#64DD17");
                colors.add("#AEEA00");
                colors.add("#FFD600");
                colors.add("#FFAB00");
                colors.add("#FF6D00");
                colors.add("#DD2600");
                colors.add("#3E2723");
                colors.add("#ffffff");

                colors.add("#263238");
                colors.add("#000000");

                colors.add("#FF1493");


                colorPicker.setDefaultColorButton(Color.parseColor("#f84c44")).setColors(colors).setColumns(5).setRoundColorButton(true)
                        .setOnChooseColorListener(new ColorPicker.OnChooseColorListener() {
                            @Override
                            public void onChooseColor(int position, int color) {
                                if (Text_Sticker_list.size() > 0)
                                    Text_Sticker_list.get(currant_textActiveis).setmyTextColor(color);
                                Log.d("position", "" + position);
                            }

                            @Override
                            public void onCancel() {
                            }
                        })
                        .show();

                break;

            case R.id.rl_select_style:

                // Swaps the text panel for the item list showing the font picker; back here
                // returns to the text panel, not to the tool strip.
                ll_text_list.setVisibility(View.GONE);
                ll_item_list.setVisibility(View.VISIBLE);
                item_list_recycle.setHasFixedSize(true);

                listFonts = getListFont();

                // The picker's position indexes fontlist, so its order has to match the order of
                // the list built in onCreate.
                FontPickerAdapter adapter5 = new FontPickerAdapter(context, fontlist, new FontPickerAdapter.CurrentCollageIndexChangedListener() {
                    @Override
                    public void onIndexChanged(int position) {

                        if (Text_Sticker_list.size() > 0)
                            Text_Sticker_list.get(currant_textActiveis).setmyTypeface(fontlist.get(position));
                    }
                });

                item_list_recycle.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                item_list_recycle.setAdapter(adapter5);

                ll_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        ll_text_list.setVisibility(View.VISIBLE);
                        ll_item_list.setVisibility(View.GONE);
                    }
                });

                break;
        }
    }

    ArrayList<Typeface> fontlist = new ArrayList<>();

    /**
     * Returns the file names under the assets "font" folder, or null if listing fails.
     */
    private String[] getListFont() {
        String[] fileList;
        try {
            fileList = context.getAssets().list("font");
        } catch (Exception e) {
            fileList = null;
            e.printStackTrace();
        }
        return fileList;
    }

    /**
     * Uppercases the first ASCII letter of each run of letters and lowercases the rest, e.g.
     * "hELLO wORLD" gives "Hello World" and "3abc" gives "3Abc". Other characters pass through
     * unchanged. The replacement holds only letters, so the $ and \ rules of appendReplacement
     * never apply.
     */
    private String capitalize(String line) {

        StringBuffer buffer = new StringBuffer();
        Pattern pattern = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(line);

        while (matcher.find()) {
            matcher.appendReplacement(buffer, matcher.group(1).toUpperCase() + matcher.group(2).toLowerCase());
        }
        return matcher.appendTail(buffer).toString();
    }

    /**
     * Appends to mainrl, which puts the text view above earlier children.
     */
    public void add_tv_Stickerview(final StickerTextView eview) {
        mainrl.addView(eview);
    }

    /**
     * Tap handler tied to one text sticker and its list position; it sets the index used by the
     * seekbar, color picker and font picker, brings the view to the top and shows only its
     * handles.
     */
    View.OnClickListener getOnClickSelectText(final StickerTextView stickerd1, final int activeis1) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i;
                currant_textActiveis = activeis1;
                for (i = 0; i < Text_Sticker_list.size(); i++) {
                    Text_Sticker_list.get(i).setControlsVisibility(false);
                }

                Text_Sticker_list.set(activeis1, stickerd1);
                mainrl.removeView(stickerd1);
                add_tv_Stickerview(Text_Sticker_list.get(activeis1));
                Text_Sticker_list.get(activeis1).setControlsVisibility(true);

                for (i = 0; i < Sticker_list.size(); i++) {
                    Sticker_list.get(i).setControlsVisibility(false);
                }
                for (i = 0; i < Real_png_sticker_list.size(); i++) {
                    Real_png_sticker_list.get(i).setControlsVisibility(
                            false);
                }

                who_is_on = 3;
            }
        };
    }

    /**
     * Writes mainrl's drawing cache to a PNG off the UI thread, then opens a share chooser for it.
     * The bitmap is read by the field initializer, on the thread that builds the task.
     */
    public class ShareTask extends AsyncTask<String, String, String> {
        Bitmap bmImg = mainrl.getDrawingCache(true);
        File file;
        String image_url;
        private Context context;
        URL myFileUrl;
        String myFileUrl1;
        private ProgressDialog pDialog;

        public ShareTask(Context context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Not cancelable, so it stays up until onPostExecute dismisses it on either outcome.
            pDialog = new ProgressDialog(context);
            pDialog.setMessage("Downloading Image ...");
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... args) {
            // Same folder and naming scheme as the save button; returns the file path, or null
            // when writing fails.
            long millis;
            File folder = new File(Environment.getExternalStorageDirectory() + "/Badrooms Photo Frames");
            folder.mkdirs();
            millis = System.currentTimeMillis();
            Random r = new Random();
            int randomNumber = r.nextInt(10000);
            String fileName = "Image-" + randomNumber + String.valueOf(millis) + ".png";
            file = new File(folder, fileName);
            if (file.exists())
                file.delete();
            try (FileOutputStream out = new FileOutputStream(file)) {
                if (!bmImg.compress(Bitmap.CompressFormat.PNG, 100, out))
                    throw new IOException("The PNG was not written");
                out.flush();

            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }

            MediaScannerConnection.scanFile(context, new String[]{
                            file.toString()}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                            Log.i("ExternalStorage", "Scanned " + path + ":");
                            Log.i("ExternalStorage", "-> uri=" + uri);


                        }
                    });
            // Scanning runs asynchronously, so the path comes back before the scan has finished.
            return file.getPath();
        }

        @Override
        protected void onPostExecute(String file_url) {

            // A null path means doInBackground failed to write; the user gets a toast and no
            // chooser.
            if (file_url == null) {
                pDialog.dismiss();
                Toast.makeText(context, "Share failed", Toast.LENGTH_SHORT).show();
                return;
            }
            // Builds the share Uri from the saved file. The package is fixed to a single app, so
            // the chooser offers only that target.
            Uri bmpUri = Uri.fromFile(file);
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.setPackage("com.whatsapp");
            String sAux = "Badrooms Photo Frames" + "\n\n";
            // Adds a store listing address built from this app's package name to the shared text.
            sAux = sAux + "https://play.google.com/store/apps/details?id=" + getPackageName();
            shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
            shareIntent.putExtra(Intent.EXTRA_TEXT, sAux);
            // setType keeps only the last value, so this replaces the earlier text/plain type.
            shareIntent.setType("image/png");
            // Lets the receiving app read the stream Uri.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(shareIntent, "Share Image"));
            pDialog.dismiss();
        }
    }

    /**
     * Adds a 50-dp-high banner ad view to the editor's banner container and starts loading it.
     */
    private void showBanner() {
        LinearLayout adContainer = findViewById(R.id.banner_editor);
        AdView adView = new AdView(this, getString(R.string.Fb_Banner), AdSize.BANNER_HEIGHT_50);
        adContainer.addView(adView);
        adView.loadAd();
    }

}
