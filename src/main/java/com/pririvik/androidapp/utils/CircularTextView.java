package com.pririvik.androidapp.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CircularTextView extends androidx.appcompat.widget.AppCompatTextView {

    // Stroke size in pixels
    public float strokeWidth;

    // Stroke color
    public int strokeColor;

    // Background color
    public int solidColor;

    public CircularTextView(final Context context) {
        super(context);
    }

    public CircularTextView(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public CircularTextView(final Context context, final AttributeSet attributeSet, final int defaultStyle) {
        super(context, attributeSet, defaultStyle);
    }

    @Override
    public void draw(final Canvas canvas) {

        // Paint for the solid fill of the shape
        final Paint circlePaint = new Paint();

        // Set the circle color
        circlePaint.setColor(solidColor);

        // Set whether to anti-alias
        circlePaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        // Create another paint for the stroke widths
        final Paint strokePaint = new Paint();

        // Set the stroke color
        strokePaint.setColor(strokeColor);

        // Set whether to anti-alias
        strokePaint.setFlags(Paint.ANTI_ALIAS_FLAG);



        // Find which measurement is greater - the height
        // or the width?

        final int height = this.getHeight();
        final int width = this.getWidth();

        // The circle uses the larger side. For a 40x60 view the diameter is 60 and the radius is
        // 30.
        int diameter = height;

        if (height < width)
            diameter = width;

        // Calculate the radius based on this measurement
        final int radius = diameter / 2;

        // Resize the TextView to be a circle

        this.setHeight(diameter);
        this.setWidth(diameter);

        // Now draw the actual circle
        canvas.drawCircle(radius, radius, radius, strokePaint);
        // The fill is inset by strokeWidth, so the outer circle shows as a ring. With radius 30
        // and a 4 px stroke, the fill radius is 26.
        canvas.drawCircle(radius, radius, radius - strokeWidth, circlePaint);
        // Drawn last so the text sits on top of both circles.
        super.draw(canvas);
    }

    /**
     * Set the solid color
     */
    public void setSolidColor(final String color) {
        // Find out the color from the color string
        this.solidColor = Color.parseColor(color);
    }

    /**
     * Set the stroke color
     */
    public void setStrokeColor(final String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        this.strokeColor = Color.parseColor(color);
    }

    /**
     * Set the stroke width in dp
     */
    public void setStrokeWidth(final int width) {
        // Converts dp to pixels: 2 dp at density 3.0 gives 6 px.
        this.strokeWidth = width * getContext().getResources().getDisplayMetrics().density;
    }
}
