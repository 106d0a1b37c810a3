/*
 * Stand-in for the ColorPicker library (stubs/, see README), which no registry here serves: a
 * small colour-picker dialog with the members that the editor calls.
 */
package petrov.kristiyan.colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the colours as swatches in rows of the given number of columns. The default colour is
 * marked until another swatch is tapped; OK reports the marked colour and its position (-1 for a
 * default that is not among the colours), Cancel reports that none was chosen.
 */
public class ColorPicker {

    public interface OnChooseColorListener {
        void onChooseColor(int position, int color);

        void onCancel();
    }

    private final Context context;
    /**
     * No colours are set by default here, so the grid stays empty until setColors is called, while
     * the library fills in its own palette.
     */
    private final List<Integer> colors = new ArrayList<>();
    private final List<View> swatches = new ArrayList<>();
    private int columns = 5;
    private int defaultColor;
    private boolean round;
    private OnChooseColorListener listener;
    private int position;

    public ColorPicker(Context context) {
        this.context = context;
    }

    public ColorPicker setDefaultColorButton(int color) {
        defaultColor = color;
        return this;
    }

    public ColorPicker setColors(ArrayList<String> colors) {
        this.colors.clear();
        for (String color : colors)
            this.colors.add(Color.parseColor(color));
        return this;
    }

    public ColorPicker setColumns(int columns) {
        this.columns = columns;
        return this;
    }

    public ColorPicker setRoundColorButton(boolean round) {
        this.round = round;
        return this;
    }

    public ColorPicker setOnChooseColorListener(OnChooseColorListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        LinearLayout grid = new LinearLayout(context);
        grid.setOrientation(LinearLayout.VERTICAL);
        grid.setPadding(size / 4, size / 4, size / 4, size / 4);
        LinearLayout row = null;
        swatches.clear();
        for (int i = 0; i < colors.size(); i++) {
            if (i % columns == 0) {
                row = new LinearLayout(context);
                grid.addView(row);
            }
            final int index = i;
            View swatch = new View(context);
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mark(index);
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 8, size / 8, size / 8, size / 8);
            row.addView(swatch, params);
            swatches.add(swatch);
        }
        mark(colors.indexOf(defaultColor));

        new AlertDialog.Builder(context)
                .setView(grid)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null)
                            listener.onChooseColor(position, position < 0 ? defaultColor : colors.get(position));
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null)
                            listener.onCancel();
                    }
                })
                .show();
    }

    /** Marks the swatch at the given position with a grey ring, and unmarks the others. */
    private void mark(int position) {
        this.position = position;
        for (int i = 0; i < swatches.size(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(round ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
            shape.setColor(colors.get(i));
            if (i == position)
                shape.setStroke(swatches.get(i).getLayoutParams().width / 8, Color.GRAY);
            swatches.get(i).setBackground(shape);
        }
    }
}
