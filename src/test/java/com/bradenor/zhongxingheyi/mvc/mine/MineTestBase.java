package com.bradenor.zhongxingheyi.mvc.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.FragmentTabHost;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import com.bradenor.zhongxingheyi.AppTestBase;
import com.bradenor.zhongxingheyi.mvc.MainActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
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

    public static void type(Activity screen, int id, String text) {
        View view = screen.findViewById(id);
        EditText edit = view instanceof EditText ? (EditText) view : view.findViewById(com.bradenor.zhongxingheyi.R.id.user_edit);
        edit.setText(text);
    }

    public static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        waitUntil("click", () -> true);
    }

    /** Scrolls the list to its end and drags it up past the release distance, as a user pulls for more. */
    public static void pullUp(PullToRefreshListView view) {
        ListView list = view.getRefreshableView();
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        drag(view, view.getHeight() / 2, view.getHeight() / 2 - 200);
    }

    /** Clicks and waits until the toast with the text shows. */
    public static void clickForToast(Activity screen, int id, String toast) {
        ShadowToast.reset();
        screen.findViewById(id).performClick();
        waitUntil("toast " + toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }
}
