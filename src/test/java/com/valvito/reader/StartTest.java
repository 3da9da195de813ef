/*
 * Opens MainActivity under Robolectric in two settings. While the stub server answers, its home
 * page rows replace the bundled page. While a socket on the server's port never answers, only the
 * bundled page can show.
 */
package com.valvito.reader;

import com.valvito.reader.stub.Screen;
import com.valvito.reader.stub.StubServer;
import com.valvito.reader.ui.activity.MainActivity;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The start: MainActivity on the stub server, as the launcher runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void restartServer() throws Exception {
        // The second test stops the server, so it is started again for whatever runs next.
        StubServer.start();
    }

    @Test
    public void homePageShowsTheServersRows() throws Exception {
        StubServer.start();
        final MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        Screen.waitFor(() -> Screen.shows(activity, "編輯推薦"));
        assertTrue(Screen.shows(activity, "星海遠航"));
        assertTrue(Screen.shows(activity, "分類書庫"));
        assertTrue(Screen.shows(activity, "熱門連載"));
        assertFalse("the bundled page is replaced", Screen.shows(activity, "精品推薦"));
    }

    @Test
    public void firstLaunchShowsTheBundledPageBeforeTheNetworkAnswers() throws Exception {
        StubServer.stop();
        // a server that takes the request and never answers
        try (ServerSocket silent = new ServerSocket(StubServer.PORT, 50, InetAddress.getByName("127.0.0.1"))) {
            final MainActivity activity = Robolectric.setupActivity(MainActivity.class);
            Screen.waitFor(() -> Screen.shows(activity, "精品推薦"));
            assertTrue(Screen.shows(activity, "星海遠航"));
        }
    }
}
