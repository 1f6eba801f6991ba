package com.bradenor.zhongxingheyi.mvc.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView that sits inside a scrolling page, so it measures every row and takes their full
 * height instead of scrolling on its own.
 */
public class GroupMemberListView extends ListView {
    public GroupMemberListView(Context context) {
        super(context);
    }

    // super keeps the platform's list style (divider, selector), which a 0 style would drop.
    public GroupMemberListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GroupMemberListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
