/*
 * Does all its work in afterTextChanged, editing the Editable in place and moving the cursor to
 * the end after a cut.
 */
package com.pelrarel.www.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps an amount field to at most two decimals; a leading "." becomes "0.". Subclasses override
 * afterTextChanged and call super first.
 */
public class MoneyTextWatcher implements TextWatcher {

    private final EditText mEditText;

    public MoneyTextWatcher(EditText editText) {
        mEditText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = editable.toString();
        if (text.startsWith(".")) {
            editable.insert(0, "0");
        }
        // Inserting the 0 above re-enters afterTextChanged, so the text is read again rather than
        // reusing text. Example: "1.2345" gives dot 1 and 4 decimals, and delete(4, 6) leaves
        // "1.23".
        int dot = editable.toString().indexOf('.');
        if (dot >= 0 && editable.length() - dot - 1 > 2) {
            editable.delete(dot + 3, editable.length());
            mEditText.setSelection(editable.length());
        }
    }
}
