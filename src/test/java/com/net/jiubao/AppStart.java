/*
 * Starts from the launcher intent for the start screen. For up to five screens in turn, it prints
 * each one's visible texts and writes a PNG of its window. After each screen it waits, with a
 * limit of 12000, for nextStarted to return an intent. The loop ends early when no further start
 * is seen in that time.
 */
package com.net.jiubao;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.net.jiubao.main.ui.activity.StartActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command's launcher (the host's part only): opens the launcher screen as the system
 * would, follows each screen the app brings to the front, prints its texts and saves a PNG of it
 * under target/screens. Run by the README's start command, not by the test suite.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {

    @Test
    public void start() throws IOException {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.net.jiubao", StartActivity.class.getName());
        Activity screen = open(intent);
        // The bound caps the run at five screens; screen becomes null when no further screen
        // follows.
        for (int shown = 1; screen != null && shown <= 5; shown++) {
            show(screen, shown);
            // A one-element array lets the lambda store the intent it found, since a lambda can't
            // assign a local variable.
            Intent[] next = new Intent[1];
            waitFor(() -> (next[0] = nextStarted()) != null, 12000);
            screen = next[0] == null ? null : open(next[0]);
        }
    }

    private static void show(Activity activity, int index) throws IOException {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("SCREEN " + index + ": " + activity.getClass().getSimpleName() + " " + texts);
        // Clamped to 1 because createBitmap rejects a width or height of zero, as for a window not
        // yet laid out.
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, index + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  saved " + file.getPath());
    }

    private static void collectTexts(View view, List<String> texts) {
        // Views that are invisible or gone, and everything under them, are skipped, so only what
        // is shown gets printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are dropped. Subclasses such as Button and EditText count as TextView here
        // too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
