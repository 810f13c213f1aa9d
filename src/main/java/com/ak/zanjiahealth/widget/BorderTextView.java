/*
 * Label text view. The constructor fixes a 1dp stroke, a 3dp corner radius, 4dp by 1dp padding and
 * single-line mode. onDraw paints the text first and then strokes a rounded rectangle in the
 * current text colour around the view's edge.
 */
package com.ak.zanjiahealth.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * 标签文字：文字外面画一个与文字同色的圆角边框。
 */
public class BorderTextView extends TextView {

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float strokeWidth;
    private final float radius;

    public BorderTextView(Context context) {
        this(context, null);
    }

    public BorderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Padding set here replaces any padding given in XML, because the constructor runs after
        // super has applied the attributes.
        strokeWidth = dp(1);
        radius = dp(3);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(strokeWidth);
        // The cast truncates: at density 1.5, 4dp gives 6 px and 1dp gives 1 px.
        int h = (int) dp(4);
        int v = (int) dp(1);
        setPadding(h, v, h, v);
        setSingleLine(true);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The border follows the current text colour, so setTextColor recolours both.
        borderPaint.setColor(getCurrentTextColor());
        float half = strokeWidth / 2;
        // A stroke is centred on its path, so the rectangle is inset by half the stroke to keep
        // all of it inside the view; 1dp at density 3 is 3 px, so the inset is 1.5 px.
        rect.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawRoundRect(rect, radius, radius, borderPaint);
    }
}
