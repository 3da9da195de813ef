/*
 * Tests that the scraping rules served at start replace the built-in ones only when their version
 * is higher. After the version 6 rules arrive, a lower and an equal version are offered directly,
 * and the test checks that neither changes the instance in memory or the JSON kept in
 * SharedPreferences.
 */
package com.valvito.reader;

import com.google.gson.Gson;
import com.valvito.reader.bean.HttpParseBean;
import com.valvito.reader.stub.Screen;
import com.valvito.reader.stub.StubServer;
import com.valvito.reader.utils.SharedPreferencesUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/**
 * The scraping rules fetched at start. Surefire gives each test class its own JVM, so the rules
 * start here from the built-in ones (version 5).
 */
@RunWith(RobolectricTestRunner.class)
public class ParseRulesAtStartTest {

    /**
     * Started once, before the application starts the rules request.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Test
    public void aHigherServedVersionReplacesTheRulesAndALowerOneLeavesThem() {
        // the server's rules are version 6
        Screen.waitFor(() -> HttpParseBean.getHttpParseBean().versionCode == 6);
        assertEquals(6, stored().versionCode);
        // Kept to prove later, by identity, that nothing replaced it.
        HttpParseBean served = HttpParseBean.getHttpParseBean();

        // Both candidates lack an entry the served rules have. The lower one keeps the default
        // version, and a Gson round trip copies it as the same version as the served rules, so
        // equality is not enough to replace.
        HttpParseBean lower = HttpParseBean.generateDefault();
        lower.listData.remove(0);
        HttpParseBean same = new Gson().fromJson(new Gson().toJson(lower), HttpParseBean.class);
        same.versionCode = 6;
        HttpParseBean.updateHttpParseBean(lower);
        HttpParseBean.updateHttpParseBean(same);
        assertSame(served, HttpParseBean.getHttpParseBean());
        assertEquals(5, stored().listData.size());
    }

    private static HttpParseBean stored() {
        // Reads what the app stored under PREF_HTTPPARSEBEAN, or null when nothing was stored.
        String json = SharedPreferencesUtil.getInstance().getString(HttpParseBean.PREF_HTTPPARSEBEAN, null);
        return json == null ? null : new Gson().fromJson(json, HttpParseBean.class);
    }
}
