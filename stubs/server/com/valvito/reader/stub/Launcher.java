package com.valvito.reader.stub;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.valvito.reader.Ui;
import com.valvito.reader.ui.activity.MainActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Starts the program: the stub server, then MainActivity under Robolectric (its host here); once
 * the home page and its banner's first image have loaded it prints the screen's visible text and
 * writes target/screen.png.
 * Run it with: mvn test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void launch() throws Exception {
        StubServer.start();
        final MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // a row that only the server's home page holds; the bundled page shows before it
        Screen.waitFor(() -> Screen.shows(activity, "編輯推薦"));
        // Glide puts the banner's first image in after the rows show
        Screen.waitFor(() -> {
            Banner banner = Ui.find(activity.getWindow().getDecorView(), Banner.class);
            ViewPager pager = Ui.find(banner, ViewPager.class);
            return pager.getChildCount() > 0 && ((ImageView) pager.getChildAt(0)).getDrawable() != null;
        });
        System.out.println("---- screen ----");
        for (String text : Screen.visibleText(activity)) {
            System.out.println(text);
        }
        File png = new File("target/screen.png");
        Screen.writePng(activity, png);
        System.out.println("---- written " + png.getAbsolutePath() + " ----");
    }
}
