/*
 * Shows a labelled single-line input: the view inflates a layout into itself, keeps its title
 * TextView and EditText, and passes text, touch and focus calls through to them. Only the
 * two-argument constructor, used when inflating from XML, builds these children. After the one- or
 * three-argument constructor both fields stay null, so every setter and getter here would throw a
 * NullPointerException.
 */
package com.bradenor.zhongxingheyi.mvc.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradenor.zhongxingheyi.R;

public class AddressInputView extends RelativeLayout{

    private TextView titleTV;
    /**
     * Public, so callers may reach the EditText directly as well as through the methods below.
     */
    public EditText editText;

    public AddressInputView(Context context) {
        super(context);
    }

    /**
     * The three-argument constructor does no inflation, so the children are built here, after
     * delegation returns.
     */
    public AddressInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initViews(context, attrs);
    }

    public AddressInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initViews(Context context, AttributeSet attrs) {
        View v = LayoutInflater.from(context).inflate(R.layout.address_textedit, this);
        titleTV = (TextView)v.findViewById(R.id.address_edit_title);
        editText = (EditText)v.findViewById(R.id.address_edit_input);
    }

    public void setInputTitle(String titleTxt) {
        titleTV.setText(titleTxt);
    }

    public void setInputValue(String inputValue) {
        editText.setText(inputValue);
    }

    /**
     * Reads the current text on each call rather than caching it, so a user's edits are picked up.
     */
    public String getInputContent() {
        return editText.getText().toString();
    }

    public void setOnInputTouchListener(OnTouchListener lis) {
        editText.setOnTouchListener(lis);
    }

    public void setOnInputFocusChangeListener(OnFocusChangeListener l) {
        editText.setOnFocusChangeListener(l);
    }
}
