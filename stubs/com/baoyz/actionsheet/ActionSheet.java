/*
 * Stand-in for ActionSheet (com.baoyz.actionsheet, not served): a support Fragment that lays a
 * bottom sheet of buttons over the activity's content view. A tap on one of the other buttons
 * calls onOtherButtonClick with its index; the cancel button (or a tap outside, when allowed)
 * dismisses it as cancelled; onDismiss runs once the sheet is gone.
 */
package com.baoyz.actionsheet;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class ActionSheet extends Fragment {
    private static final String ARG_CANCEL_TITLE = "cancel_title";
    private static final String ARG_OTHER_TITLES = "other_titles";
    private static final String ARG_CANCELABLE_OUTSIDE = "cancelable_outside";

    public interface ActionSheetListener {
        void onDismiss(ActionSheet actionSheet, boolean isCancel);

        void onOtherButtonClick(ActionSheet actionSheet, int index);
    }

    private ActionSheetListener listener;
    private View sheetView;
    private boolean dismissed;
    private boolean cancelled = true;

    public static Builder createBuilder(Context context, FragmentManager fragmentManager) {
        return new Builder(fragmentManager);
    }

    public void dismiss() {
        if (dismissed)
            return;
        dismissed = true;
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null)
            fragmentManager.beginTransaction().remove(this).commitAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The sheet appears at once here and leaves at once on dismiss, with none of the slide-up
        // and fade the library animates.
        ViewGroup content = (ViewGroup) getActivity().findViewById(android.R.id.content);
        sheetView = buildSheet(getActivity());
        content.addView(sheetView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (sheetView != null && sheetView.getParent() != null)
            ((ViewGroup) sheetView.getParent()).removeView(sheetView);
        dismissed = true;
        if (listener != null)
            listener.onDismiss(this, cancelled);
    }

    private View buildSheet(Context context) {
        Bundle args = getArguments();
        float density = context.getResources().getDisplayMetrics().density;
        int gap = (int) (8 * density);

        FrameLayout overlay = new FrameLayout(context);
        overlay.setBackgroundColor(0x80000000);
        overlay.setClickable(true);
        if (args.getBoolean(ARG_CANCELABLE_OUTSIDE)) {
            overlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setPadding(gap, gap, gap, gap);
        panel.setClickable(true);
        String[] titles = args.getStringArray(ARG_OTHER_TITLES);
        if (titles != null) {
            for (int i = 0; i < titles.length; i++) {
                final int index = i;
                Button button = createButton(context, titles[i], density);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelled = false;
                        dismiss();
                        if (listener != null)
                            listener.onOtherButtonClick(ActionSheet.this, index);
                    }
                });
                panel.addView(button, buttonParams(i == 0 ? 0 : 1));
            }
        }
        String cancelTitle = args.getString(ARG_CANCEL_TITLE);
        if (cancelTitle != null) {
            Button cancel = createButton(context, cancelTitle, density);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            panel.addView(cancel, buttonParams(gap));
        }
        overlay.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return overlay;
    }

    private static Button createButton(Context context, String title, float density) {
        Button button = new Button(context);
        button.setText(title);
        button.setTextColor(0xFF1A7CF9);
        button.setAllCaps(false);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(6 * density);
        button.setBackground(background);
        return button;
    }

    private static LinearLayout.LayoutParams buttonParams(int topMargin) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = topMargin;
        return params;
    }

    public static class Builder {
        private final FragmentManager fragmentManager;
        private String cancelTitle;
        private String[] otherTitles;
        private boolean cancelableOnTouchOutside;
        private ActionSheetListener listener;

        Builder(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public Builder setCancelButtonTitle(String title) {
            cancelTitle = title;
            return this;
        }

        public Builder setOtherButtonTitles(String... titles) {
            otherTitles = titles;
            return this;
        }

        public Builder setCancelableOnTouchOutside(boolean cancelable) {
            cancelableOnTouchOutside = cancelable;
            return this;
        }

        public Builder setListener(ActionSheetListener listener) {
            this.listener = listener;
            return this;
        }

        public ActionSheet show() {
            Bundle args = new Bundle();
            args.putString(ARG_CANCEL_TITLE, cancelTitle);
            args.putStringArray(ARG_OTHER_TITLES, otherTitles);
            args.putBoolean(ARG_CANCELABLE_OUTSIDE, cancelableOnTouchOutside);
            ActionSheet sheet = new ActionSheet();
            sheet.setArguments(args);
            sheet.listener = listener;
            // This stub puts nothing on the back stack, so the Back key does not close the sheet;
            // the library adds the sheet to the back stack, so Back dismisses it.
            fragmentManager.beginTransaction().add(sheet, "actionSheet").commitAllowingStateLoss();
            return sheet;
        }
    }
}
