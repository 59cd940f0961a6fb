package com.pririvik.androidapp.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

/**
 * List item span: indents the item by width pixels and draws the leading text (a number such as
 * "1." or a bold label such as "DATES") in that margin, on the item's first line.
 */
public class OrderedListSpan implements LeadingMarginSpan {

    private final int width;
    private final String leadingText;

    public OrderedListSpan(int width, String leadingText) {
        this.width = width;
        this.leadingText = leadingText;
    }

    @Override
    public int getLeadingMargin(boolean first) {
        return width;
    }

    @Override
    public void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom,
                                  CharSequence text, int start, int end, boolean first, Layout layout) {
        if (!first || leadingText == null) return;
        if (text instanceof Spanned && ((Spanned) text).getSpanStart(this) != start) return;
        Typeface oldTypeface = paint.getTypeface();
        Paint.Style oldStyle = paint.getStyle();
        paint.setStyle(Paint.Style.FILL);
        if (!leadingText.matches("\\d+\\.")) {
            paint.setTypeface(Typeface.create(oldTypeface, Typeface.BOLD));
        }
        float textWidth = paint.measureText(leadingText);
        float left = dir > 0 ? x : x - width;
        float drawX = dir > 0 ? left : x - textWidth;
        canvas.drawText(leadingText, drawX, baseline, paint);
        paint.setTypeface(oldTypeface);
        paint.setStyle(oldStyle);
    }
}
