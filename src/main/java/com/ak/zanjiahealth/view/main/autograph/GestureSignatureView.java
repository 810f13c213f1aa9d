/*
 * Collects finger touches into one Path, which onDraw strokes with a single shared Paint. Touch
 * handling, clear and save all work on that same path, so save writes exactly the strokes shown,
 * over a white background. The touched flag follows the path: touch events set it and clear resets
 * it together with the path.
 */
package com.ak.zanjiahealth.view.main.autograph;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Pad the doctor signs on with a finger: strokes follow the touches, clear() wipes them,
 * getTouched() tells whether anything was drawn, save(path) writes the drawing as a PNG.
 */
public class GestureSignatureView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * Previous touch point; each move curves toward the midpoint between it and the new point.
     */
    private float lastX;
    private float lastY;
    private boolean touched = false;

    public GestureSignatureView(Context context) {
        this(context, null);
    }

    public GestureSignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8f);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // Uses getAction rather than the masked action, so a second finger's down and up events
        // fall to default and are ignored.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(x, y);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Takes the last point as control and the midpoint as end, which smooths the
                // stroke. Example: last (10,10) and new (20,30) give a curve ending at (15,20).
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                lastX = x;
                lastY = y;
                touched = true;
                break;
            case MotionEvent.ACTION_UP:
                // Ends the stroke at the lift point, so even a tap with no movement leaves a mark
                // and counts as touched.
                path.lineTo(x, y);
                touched = true;
                break;
            default:
                // Cancel and extra-pointer events return false and cause no redraw.
                return false;
        }
        invalidate();
        // Returning true for the down event keeps this gesture's move and up events coming to this
        // view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    public void clear() {
        path.reset();
        touched = false;
        invalidate();
    }

    public boolean getTouched() {
        return touched;
    }

    /** Writes the signature, black on white, as a PNG at the path (its folder is made if missing). */
    public void save(String filePath) throws IOException {
        // Before layout the size is 0, which createBitmap rejects, so a 1x1 bitmap is used
        // instead.
        int width = getWidth() > 0 ? getWidth() : 1;
        int height = getHeight() > 0 ? getHeight() : 1;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(path, paint);
        File file = new File(filePath);
        // mkdirs is tried only when the folder is missing, and its failure becomes an IOException.
        if (file.getParentFile() != null && !file.getParentFile().exists() && !file.getParentFile().mkdirs()) {
            throw new IOException("cannot create " + file.getParent());
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("cannot write " + filePath);
            }
        } finally {
            // Runs after the stream is closed and whether or not compress succeeded, so the bitmap
            // is always freed.
            bitmap.recycle();
        }
    }
}
