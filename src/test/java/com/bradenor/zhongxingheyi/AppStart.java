package com.bradenor.zhongxingheyi;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import backend.RunningShop;
import com.bradenor.zhongxingheyi.mvc.MainActivity;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start here (README: mvn -B test -Dtest=AppStart): the backend stand-in and the launcher
 * activity with its Application; once the first screen has loaded, saves a picture of it to
 * target/start-screen.png and prints what it shows. Left out of the plain test run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        System.out.println("backend stand-in at http://localhost:" + RunningShop.server().getPort());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final View decor = activity.getWindow().getDecorView();
        // rounds: the answers fill the lists, then the slider pages and the pictures arrive
        for (int round = 0; round < 4; round++) {
            long shown = System.currentTimeMillis() + 2000;
            waitUntil("the first screen", () -> System.currentTimeMillis() > shown);
            // the looper's clock moves only when told: delayed messages, frames and fade-ins need it
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/start-screen.png; the screen shows:");
        for (String text : texts(decor))
            System.out.println("  " + text);
    }
}
