package app.dortaza;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;

/**
 * Not a test: the README's start command. Robolectric, the host, starts the application class
 * from the manifest and the launcher activity, with the stand-in API running on this machine;
 * what the screen shows is written to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher extends AppTestBase {
    @Test
    public void start() throws Exception {
        launch();
        Thread.sleep(1000);
        idle();
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/screen.png");
    }
}
