package com.valvito.reader.stub;

import com.valvito.reader.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Starts the program: the stub server, then MainActivity under Robolectric (its host here); once
 * the home page has loaded it prints the screen's visible text and writes target/screen.png.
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
        System.out.println("---- screen ----");
        for (String text : Screen.visibleText(activity)) {
            System.out.println(text);
        }
        File png = new File("target/screen.png");
        Screen.writePng(activity, png);
        System.out.println("---- written " + png.getAbsolutePath() + " ----");
    }
}
