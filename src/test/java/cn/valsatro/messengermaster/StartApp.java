package cn.valsatro.messengermaster;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import cn.valsatro.messengermaster.Activity.TutorialActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start under Robolectric, its host here (not a test: run it with
 * mvn -B test -Dtest=StartApp). Starts the launcher activity, prints each page as it opens, stops
 * on the tutorial's first page and writes its screenshot to target/tutorial.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        AppHost host = new AppHost(System.out);
        host.launch();
        for (int step = 0; step < 100 && !(host.top() instanceof TutorialActivity); step++) {
            host.run(100);
        }
        host.run(500);
        Activity page = host.top();
        View view = page.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/tutorial.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot of " + page.getClass().getSimpleName() + ": target/tutorial.png");
    }
}
