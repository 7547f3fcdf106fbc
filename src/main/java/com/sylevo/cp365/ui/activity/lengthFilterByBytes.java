package com.sylevo.cp365.ui.activity;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import java.nio.charset.Charset;

/**
 * Caps the text at maxBytes GBK bytes, so a Chinese character counts 2 and a Latin one 1; input
 * that would pass the cap is cut at the last character that fits.
 */
class lengthFilterByBytes implements InputFilter {
    static final Charset GBK = Charset.forName("GBK");
    final int maxBytes;

    lengthFilterByBytes(int maxBytes, EditText editText) {
        this.maxBytes = maxBytes;
    }

    static int bytes(CharSequence s) {
        return s.toString().getBytes(GBK).length;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int room = maxBytes - bytes(dest.subSequence(0, dstart)) - bytes(dest.subSequence(dend, dest.length()));
        int i = start;
        while (i < end) {
            int b = bytes(source.subSequence(i, i + 1));
            if (b > room) break;
            room -= b;
            i++;
        }
        return i == end ? null : source.subSequence(start, i);
    }
}
