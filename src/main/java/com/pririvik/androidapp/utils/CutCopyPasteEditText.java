/*
 * EditText that tells an optional listener when the user cuts, copies or pastes through the text
 * context menu. onTextContextMenuItem lets the normal handling run first, so the clipboard and
 * text have already changed when the listener is told. It then returns the original consumed flag.
 */
package com.pririvik.androidapp.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class CutCopyPasteEditText extends androidx.appcompat.widget.AppCompatEditText {

    public OnCutCopyPasteListener listener;

    public interface OnCutCopyPasteListener {
        void onCut();
        void onCopy();
        void onPaste();
    }

    @Override
    public boolean onTextContextMenuItem(int id) {

        boolean consumed = super.onTextContextMenuItem(id);

        // Other menu ids, such as select all, pass through without any notification.
        switch (id){
            case android.R.id.cut:
                onCut();
                break;
            case android.R.id.copy:
                onCopy();
                break;
            case android.R.id.paste:
                onPaste();
                break;
        }
        return consumed;
    }

    public CutCopyPasteEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CutCopyPasteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CutCopyPasteEditText(Context context) {
        super(context);
    }

    /**
     * Each hook is public, so calling it directly notifies the listener without any clipboard
     * change; a null listener is skipped.
     */
    public void onCut(){
        if (listener != null)
            listener.onCut();
    }

    public void onCopy(){
        if (listener != null)
            listener.onCopy();
    }

    public void onPaste(){
        if (listener !=null)
            listener.onPaste();
    }

    public void setOnCutCopyPasteListener(OnCutCopyPasteListener listener){
        this.listener = listener;
    }

}
