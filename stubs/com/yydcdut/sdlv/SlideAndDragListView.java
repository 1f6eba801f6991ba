/*
 * Stand-in for SlideAndDragListView (com.yydcdut.sdlv, not served): a ListView whose rows open a
 * menu of buttons by a horizontal swipe. Each row view from the user's adapter is wrapped in a
 * container holding the menu buttons behind (or beside) it; a tap on a button calls
 * onMenuItemClick with the row's and the button's positions and the button's direction, a tap on
 * a row calls onListItemClick.
 */
package com.yydcdut.sdlv;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Rows here only swipe open their menu buttons; unlike the SlideAndDragListView library, this stub
 * has no long-press dragging of rows to reorder them and no drag listener.
 */
public class SlideAndDragListView extends ListView {

    public interface OnListItemClickListener {
        void onListItemClick(View v, int position);
    }

    public interface OnMenuItemClickListener {
        /**
         * @param buttonPosition the button's index among the buttons of its side
         * @return 0 closes the row, any other value leaves it open
         */
        int onMenuItemClick(View v, int itemPosition, int buttonPosition, int direction);
    }

    private Menu menu;
    private OnListItemClickListener listItemClickListener;
    private OnMenuItemClickListener menuItemClickListener;
    private final int touchSlop;
    private RowLayout openRow;
    private RowLayout touchedRow;
    private float downX, downY;
    private int startOffset;
    private boolean swiping;
    private boolean scrolling;
    private boolean swallowing;

    public SlideAndDragListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        super.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listItemClickListener != null)
                    listItemClickListener.onListItemClick(view instanceof RowLayout ? ((RowLayout) view).content : view,
                            position - getHeaderViewsCount());
            }
        });
    }

    /** The menu of the rows built from now on. */
    public void setMenu(Menu menu) {
        this.menu = menu;
    }

    public void setOnListItemClickListener(OnListItemClickListener listener) {
        listItemClickListener = listener;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        menuItemClickListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                swiping = false;
                scrolling = false;
                swallowing = false;
                touchedRow = rowAt(ev.getX(), ev.getY());
                if (openRow != null && !(touchedRow == openRow && openRow.isOnButtons(ev.getX() - openRow.getLeft()))
                        && openRow.menu.closeOnTouch) {
                    closeOpenRow();
                    swallowing = true;
                    return true;
                }
                startOffset = touchedRow == null ? 0 : touchedRow.offset;
                break;
            case MotionEvent.ACTION_MOVE:
                if (swallowing)
                    return true;
                if (!swiping && !scrolling && touchedRow != null) {
                    float dx = ev.getX() - downX;
                    float dy = ev.getY() - downY;
                    if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy) && touchedRow.menu != null) {
                        swiping = true;
                        // The list and the row's own views let go of this gesture.
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else if (Math.abs(dy) > touchSlop) {
                        scrolling = true;
                    }
                }
                if (swiping) {
                    touchedRow.setOffset(startOffset + (int) (ev.getX() - downX));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swallowing)
                    return true;
                if (swiping) {
                    swiping = false;
                    touchedRow.settle();
                    if (touchedRow.offset != 0) {
                        if (openRow != null && openRow != touchedRow)
                            openRow.setOffset(0);
                        openRow = touchedRow;
                    } else if (openRow == touchedRow) {
                        openRow = null;
                    }
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private RowLayout rowAt(float x, float y) {
        int position = pointToPosition((int) x, (int) y);
        if (position == INVALID_POSITION)
            return null;
        View child = getChildAt(position - getFirstVisiblePosition());
        return child instanceof RowLayout ? (RowLayout) child : null;
    }

    private void closeOpenRow() {
        if (openRow != null)
            openRow.setOffset(0);
        openRow = null;
    }

    /** Wraps each row of the user's adapter in a RowLayout; data changes pass straight through. */
    private class MenuAdapter extends BaseAdapter {
        private final ListAdapter adapter;

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public boolean areAllItemsEnabled() {
            return adapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            RowLayout row = (RowLayout) convertView;
            if (row == null) {
                boolean withMenu = menu != null && !menu.items.isEmpty() && adapter.getItemViewType(position) == menu.viewType;
                row = new RowLayout(getContext(), withMenu ? menu : null);
            }
            row.setContent(adapter.getView(position, row.content, row));
            row.position = position;
            if (row == openRow)
                openRow = null;
            row.setOffset(0);
            return row;
        }
    }

    /** A row: the user's row view plus the menu buttons of each side. */
    private class RowLayout extends FrameLayout {
        final Menu menu;
        View content;
        int position;
        int offset;
        private LinearLayout leftPanel, rightPanel;
        private int leftWidth, rightWidth;

        RowLayout(Context context, Menu menu) {
            super(context);
            this.menu = menu;
            if (menu == null)
                return;
            leftPanel = new LinearLayout(context);
            rightPanel = new LinearLayout(context);
            int leftIndex = 0, rightIndex = 0;
            for (final MenuItem item : menu.items) {
                final boolean right = item.direction < 0;
                final int buttonPosition = right ? rightIndex++ : leftIndex++;
                TextView button = new TextView(context);
                button.setGravity(Gravity.CENTER);
                button.setText(item.text);
                button.setTextColor(item.textColor);
                if (item.textSize > 0)
                    button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.textSize);
                if (item.background != null) {
                    Drawable.ConstantState state = item.background.getConstantState();
                    button.setBackground(state != null ? state.newDrawable() : item.background);
                }
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (menuItemClickListener == null
                                || menuItemClickListener.onMenuItemClick(v, position, buttonPosition, item.direction) == 0)
                            closeOpenRow();
                    }
                });
                (right ? rightPanel : leftPanel).addView(button, new LinearLayout.LayoutParams(item.width, ViewGroup.LayoutParams.MATCH_PARENT));
                if (right)
                    rightWidth += item.width;
                else
                    leftWidth += item.width;
            }
            addView(leftPanel, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.LEFT));
            addView(rightPanel, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.RIGHT));
        }

        void setContent(View view) {
            if (view == content)
                return;
            if (content != null)
                removeView(content);
            content = view;
            // Sliding rows cover the buttons; otherwise the buttons come in over the row.
            addView(view, menu == null || menu.slideRow ? getChildCount() : 0);
        }

        /** Negative offsets uncover the right-side buttons, positive ones the left-side buttons. */
        void setOffset(int value) {
            if (menu == null)
                return;
            offset = Math.max(-rightWidth, Math.min(leftWidth, value));
            if (menu.slideRow) {
                content.setTranslationX(offset);
            } else {
                rightPanel.setTranslationX(rightWidth + offset);
                leftPanel.setTranslationX(offset - leftWidth);
            }
            rightPanel.setVisibility(offset < 0 ? VISIBLE : INVISIBLE);
            leftPanel.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        }

        /** After a swipe: open fully past half the buttons' width, else close. */
        void settle() {
            if (offset < 0)
                setOffset(-offset * 2 > rightWidth ? -rightWidth : 0);
            else if (offset > 0)
                setOffset(offset * 2 > leftWidth ? leftWidth : 0);
        }

        boolean isOnButtons(float x) {
            return offset < 0 ? x >= getWidth() + offset : offset > 0 && x <= offset;
        }
    }
}
