package cn.eltalin.amj;

import android.graphics.Bitmap;
import android.view.View;

import cn.eltalin.amj.activity.main.MainActivity;
import cn.eltalin.amj.activity.main.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start here (README): `mvn -q test -Dtest=AppStart`. Starts the content-server stand-in,
 * launches SplashActivity, follows it into MainActivity, and for each of the four tabs prints the
 * visible texts and saves a PNG under target/start/. Not a test: surefire runs it only by name.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends JobBase {
    private static final int[] TABS = {R.id.menu_home_layout, R.id.menu_film_layout,
            R.id.menu_tv_layout, R.id.menu_user_layout};

    @Test
    public void start() throws Exception {
        System.out.println("content server: " + server.baseUrl());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Splash moves on at a time of its own, so this waits until it has started something.
        waitFor(() -> org.robolectric.Shadows.shadowOf(splash).peekNextStartedActivity() != null);
        MainActivity main = next(splash, MainActivity.class);
        File dir = new File("target/start");
        // The result is ignored. An existing directory is fine, and each run overwrites the PNGs.
        dir.mkdirs();
        for (int i = 0; i < TABS.length; i++) {
            main.findViewById(TABS[i]).performClick();
            // Lets the tab's requests answer before its texts are read and drawn.
            settle();
            View root = main.getWindow().getDecorView();
            System.out.println("== tab " + i + ": " + texts(root));
            // The root must already be laid out, because createBitmap rejects a zero width or
            // height.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new android.graphics.Canvas(bitmap));
            File png = new File(dir, "tab" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality value of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("saved " + png);
        }
    }
}
