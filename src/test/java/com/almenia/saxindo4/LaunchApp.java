/*
 * Boots the main activity under Robolectric with native graphics, prints the message line and each
 * grid cell's text, then draws the whole window into a bitmap and writes it out as a PNG.
 */
package com.almenia.saxindo4;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** The app's start here: launches the Activity under Robolectric, prints the screen and saves target/screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        MainActivity_Saxindo4 activity = Robolectric.setupActivity(MainActivity_Saxindo4.class);
        System.out.println(((TextView) activity.findViewById(R.id.tv_message)).getText());
        GridView grid = activity.findViewById(R.id.gridView1);
        for (int i = 0; i < grid.getChildCount(); i++) {
            System.out.println("  " + ((TextView) grid.getChildAt(i)).getText());
        }
        View screen = activity.getWindow().getDecorView();
        // The size comes from the decor view as setupActivity laid it out, after running the
        // activity through resume.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // Quality 100 is ignored because PNG is lossless. The target folder must already
            // exist, or the stream constructor throws.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screen.png");
    }
}
