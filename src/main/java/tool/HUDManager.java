/*
 * Gives screens two kinds of feedback: a full-width tip popup inflated from a layout and placed
 * against an anchor view, or a short toast.
 */
package tool;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.bradenor.zhongxingheyi.R;

/**
 * Lazily created singleton. tipView is static, so only the most recently shown popup is
 * referenced; showing a tip dismisses the one before.
 */
public class HUDManager
{
    private static HUDManager hudManager = null;

    private static PopupWindow tipView;

    private TextView tipTextView;

    public static HUDManager getHudManager()
    {
        if (hudManager == null)
            hudManager = new HUDManager();

        return hudManager;
    }

    public void showTipView(Context context, View anchor, String tipInfo)
    {
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.pop_tip, null);
        // The text view is looked up anew from each inflated layout, so the field always points at
        // the latest tip's text.
        tipTextView = (TextView) contentView.findViewById(R.id.tip_tv);
        tipTextView.setText(tipInfo);
        if (tipView != null) {
            tipView.dismiss();
        }
        tipView = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        // getLocationOnScreen fills the anchor's x and y on screen; only y is used below.
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);

        tipView.setAnimationStyle(R.style.tip_anim_style);
        // x is 0 so the full-width popup begins at the left edge; y starts from the anchor's top
        // edge and adds the popup's configured height.
        tipView.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, location[1]
                + tipView.getHeight());
    }

    public void showToast(Context context, String message)
    {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
