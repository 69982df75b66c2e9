/*
 * An AppCompatEditText that hands the back key to a listener before the input method sees it, so
 * the host decides whether the keyboard handles it.
 */
package com.valrinex.android.library.chiplayout;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.KeyEvent;

public class ChipLayoutEditText extends AppCompatEditText {

    private Listener listener;

    public ChipLayoutEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the back key goes to the listener when one is set, and its result replaces the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && listener != null) {
            return listener.onPreImeBackPressed(keyCode, event);
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        boolean onPreImeBackPressed(int keyCode, KeyEvent event);
    }

}
