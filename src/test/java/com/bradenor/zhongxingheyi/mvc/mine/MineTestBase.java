package com.bradenor.zhongxingheyi.mvc.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentTabHost;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import com.bradenor.zhongxingheyi.AppTestBase;
import com.bradenor.zhongxingheyi.mvc.MainActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.readystatesoftware.viewbadger.BadgeView;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Helpers of the Mine tab tests: reach the tab, follow the screens a tap starts, type and read. */
public abstract class MineTestBase extends AppTestBase {

    /** MainActivity started and switched to the Mine tab (个人中心). */
    public static MainActivity openMine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(3);
        waitUntil("Mine tab", () -> main.findViewById(com.bradenor.zhongxingheyi.R.id.mine_wallet_view) != null);
        return main;
    }

    /** The screen the activity started last, checked for its class and started with that intent. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started for " + screen.getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    public static void type(Activity screen, int id, String text) {
        View view = screen.findViewById(id);
        EditText edit = view instanceof EditText ? (EditText) view : view.findViewById(com.bradenor.zhongxingheyi.R.id.user_edit);
        edit.setText(text);
    }

    public static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        waitUntil("click", () -> true);
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The cart badge MainActivity puts beside its cart tab. */
    public static BadgeView cartBadge(MainActivity main) {
        ViewGroup parent = (ViewGroup) main.findViewById(com.bradenor.zhongxingheyi.R.id.main_cart_count_tv).getParent();
        for (int i = 0; i < parent.getChildCount(); i++)
            if (parent.getChildAt(i) instanceof BadgeView)
                return (BadgeView) parent.getChildAt(i);
        throw new AssertionError("no cart badge");
    }

    /** Scrolls the list to its end and drags it up past the release distance, as a user pulls for more. */
    public static void pullUp(PullToRefreshListView view) {
        ListView list = view.getRefreshableView();
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        int x = view.getWidth() / 2, y = view.getHeight() / 2;
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++)
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, actions[i], x, y - 100 * Math.min(i, 2), 0));
    }

    /** Clicks and waits until the toast with the text shows. */
    public static void clickForToast(Activity screen, int id, String toast) {
        ShadowToast.reset();
        screen.findViewById(id).performClick();
        waitUntil("toast " + toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }
}
