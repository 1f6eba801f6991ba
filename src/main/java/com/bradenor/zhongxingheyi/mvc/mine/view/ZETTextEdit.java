/*
 * An input row that inflates zet_textedit into itself, pairing an icon with an EditText. It offers
 * setters for the icon, the hint and password masking, and a getter for the typed text. Both
 * widgets are also public fields for direct use.
 */
package com.bradenor.zhongxingheyi.mvc.mine.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bradenor.zhongxingheyi.R;

public class ZETTextEdit extends RelativeLayout {
    public ImageView icon;
    public EditText editText;

    public ZETTextEdit(Context context) {
        super(context);
    }

    public ZETTextEdit(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    public ZETTextEdit(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        View rootView = LayoutInflater.from(context).inflate(R.layout.zet_textedit, this);
        icon = (ImageView) rootView.findViewById(R.id.input_icon);
        editText = (EditText) rootView.findViewById(R.id.user_edit);
    }

    public void setIcon(int iconRId) {
        // The drawable is set as the background, not as the image source, so it is stretched to
        // the ImageView's bounds.
        icon.setBackgroundResource(iconRId);
    }

    public void setInputHint(String hint) {
        editText.setHint(hint);
    }

    public void setPasswordType() {
        // The text class must be combined with the password variation, because the variation alone
        // does not select a text input type that masks characters.
        editText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
    }

    public String getContent() {
        // An empty field returns an empty string rather than null.
        return editText.getText().toString();
    }
}
