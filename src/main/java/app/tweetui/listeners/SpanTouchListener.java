/*
 * Forwards touches on a TextView to a span click handler, first giving the handler the view's
 * current text layout and the left and top offsets of the text, each being total padding plus
 * scroll.
 */
package app.tweetui.listeners;

import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.twitter.sdk.android.tweetui.internal.SpanClickHandler;

public final class SpanTouchListener implements View.OnTouchListener {
    public final SpanClickHandler spanHandler;

    public SpanTouchListener(SpanClickHandler spanClickHandler) {
        this.spanHandler = spanClickHandler;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        SpanClickHandler spanClickHandler = this.spanHandler;
        // The listener must be attached to a TextView; any other view fails this cast.
        TextView textView = (TextView) view;
        Layout layout = textView.getLayout();
        boolean handled = false;
        // Before the text is laid out getLayout() returns null; the touch is then reported
        // unhandled, so the view's own touch handling still runs.
        if (layout != null) {
            spanClickHandler.b = layout;
            // For example, 16 px total left padding and a horizontal scroll of 40 gives an offset
            // of 56.
            spanClickHandler.c = textView.getTotalPaddingLeft() + textView.getScrollX();
            int totalPaddingTop = textView.getTotalPaddingTop() + textView.getScrollY();
            spanClickHandler.d = totalPaddingTop;
            handled = spanClickHandler.handleTouchEvent(motionEvent);
        }
        return handled;
    }
}
