/*
 * An empty LinearLayout subclass with the three standard constructors; it inflates nothing and
 * adds no behavior of its own.
 */
package com.bradenor.zhongxingheyi.mvc.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class NorOrderDetailProductView extends LinearLayout{
    public NorOrderDetailProductView(Context context) {
        super(context);
    }

    public NorOrderDetailProductView(Context context, AttributeSet attrs) {
        // Delegates with a default style of 0, so XML inflation takes the plain LinearLayout path.
        this(context, attrs, 0);
    }

    public NorOrderDetailProductView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
