/*
 * Holds the scraping rules for each book source: CSS selectors for the chapter list and text,
 * regexes that cut chapter ids and URL prefixes out of links, and a pattern of text to strip from
 * chapter content. getHttpParseBean loads the rules once from shared preferences as Gson JSON and
 * falls back to the built-in set from generateDefault when nothing usable is stored.
 * updateHttpParseBean saves a newer set under the same key and swaps the cached instance. toMap
 * turns the list into a lookup by source type.
 */
package com.valvito.reader.bean;

import com.google.gson.Gson;
import com.valvito.reader.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HttpParseBean {

    /**
     * Stored sets below this version are dropped for the defaults, and an update must be above it
     * to be accepted.
     */
    public static final int VERSION_CODE = 5;

    public static final String PREF_HTTPPARSEBEAN = "pref_httpparsebean";

    /**
     * Cached instance, set under the class lock in getHttpParseBean and replaced after a
     * successful update.
     */
    private static HttpParseBean mBean;

    public int versionCode;
    public List<HttpParseDetail> listData = new ArrayList<>();

    /**
     * Rules for one source; sourceType is the key used by toMap, and each regex is paired with the
     * capture group to take, where 0 means the whole match.
     */
    public static class HttpParseDetail {


        public String sourceType;
        public String blockSelector;
        public String listSelector;
        public String linkSelector;
        public String linkRegexStr;
        public int linkRegexGroup;
        public String linkPrefixRegexStr;
        public int linkPrefixRegexGroup;
        public String contentSelector;
        public String contentReplaceRegexStr;
        public String domain;

    }

    public static HttpParseBean generateDefault() {
        HttpParseDetail b79xs = new HttpParseDetail();
        b79xs.sourceType = Recommend.BOOK_SOURCE_79XS;
        b79xs.blockSelector = "div.insert_list";
        b79xs.listSelector = "li";
        b79xs.linkSelector = "a";
        b79xs.linkRegexStr = "(\\d+).html";
        b79xs.linkRegexGroup = 1;
        b79xs.linkPrefixRegexStr = "(http://(\\w+\\.)+(\\w+)/Html/Book/\\d+/\\d+/)Index.html";
        b79xs.linkPrefixRegexGroup = 1;
        b79xs.contentSelector = "div.contentbox";
        // One pattern made of alternatives joined by |. At each position the first branch that
        // matches is used, so a longer mark comes before its own beginning.
        b79xs.contentReplaceRegexStr = "<br>|<br/>|<p>|</p>|www.79xs.com|\u0448\u0449\u0448.\u3226\u3228\u2179\uff33.\u0441\u043e\u043c \u66f4\u65b0\u597d\u5feb\u3002|-www.79xs.com-|\u0448\u0449\u0448.\u3226\u3228\u2179\uff33.\u0441\u043e\u043c|\u0448\u0449\u0448|CoM|com|\u54c1\u66f8\u7db2|-79\u5c0f\u8bf4\u7f51-|\u0449\u0449\u0449.\uff17\uff19\uff38\uff33.\u0441\u041e\u039c|\u6700\u65b0\u7ae0\u8282\u8bbf\u95ee:|\u0428\u0429\u0429.\u2466\u2468\uff38\uff33.\u0441\u041e\u041c|\uff17\uff19\uff58\uff53";


        HttpParseDetail bxg = new HttpParseDetail();
        bxg.sourceType = Recommend.BOOK_SOURCE_BIXIANGE;
        bxg.blockSelector = "ul.clearfix";
        bxg.listSelector = "li";
        bxg.linkSelector = "a";
        bxg.linkRegexStr = "(\\d+).html";
        bxg.linkRegexGroup = 1;
        bxg.linkPrefixRegexStr = "(http://(\\w+\\.)+(\\w+))/*";
        bxg.linkPrefixRegexGroup = 1;
        bxg.contentSelector = "div.content";
        bxg.contentReplaceRegexStr = "<br>|<br/>|<p>|</p>";


        HttpParseDetail jjxsw = new HttpParseDetail();
        jjxsw.sourceType = "jjxsw.com";
        jjxsw.blockSelector = "div.view_content_list";
        jjxsw.listSelector = "li";
        jjxsw.linkSelector = "a";
        jjxsw.linkRegexStr = "(\\d+).html";
        jjxsw.linkRegexGroup = 1;
        jjxsw.linkPrefixRegexStr = "(http://(\\w+\\.)+(\\w+))/read/\\d+";
        jjxsw.linkPrefixRegexGroup = 1;
        jjxsw.contentSelector = "div#view_content_txt";
        // The last alternative is greedy, so it removes everything from the first view_page div
        // through the last </div> in the text.
        jjxsw.contentReplaceRegexStr = "<br>|<br/>|<p>|</p>|久久小说网|jjxsw|请手机用户输入|五个首写字母|com直接访问|<div\\s+class=\"view_page\">[\\s\\S]*</div>";


        HttpParseDetail jjxsw_org = new HttpParseDetail();
        jjxsw_org.sourceType = "jjxsw.org";
        jjxsw_org.blockSelector = "div.read_list";
        jjxsw_org.listSelector = "a";
        jjxsw_org.linkSelector = "a";
        jjxsw_org.linkRegexStr = "(\\d+).html";
        jjxsw_org.linkRegexGroup = 1;
        // Unlike the other sources, this one carries the marker #NoRegex# instead of a prefix
        // pattern.
        jjxsw_org.linkPrefixRegexStr = "#NoRegex#";
        jjxsw_org.linkPrefixRegexGroup = 1;
        jjxsw_org.contentSelector = "div#view_content_txt";
        // The final alternative greedily strips from a fixed opening phrase through a run of
        // dashes.
        jjxsw_org.contentReplaceRegexStr = "<br>|<br/>|<p>|</p>|\u4e45\u4e45\u5c0f\u8bf4\u7f51|jjxsw|\u8bf7\u624b\u673a\u7528\u6237\u8f93\u5165|\u4e94\u4e2a\u9996\u5199\u5b57\u6bcd|com\u76f4\u63a5\u8bbf\u95ee|<div\\s+class=\"view_page\">[\\s\\S]*</div>|\u58f0\u660e\uff1a\u672c\u4e66[\\s\\S]*\u59cb--------------------------------";


        HttpParseDetail x23us = new HttpParseDetail();
        x23us.sourceType = "x23us.com";
        x23us.blockSelector = "table[bgcolor=#E4E4E4]";
        x23us.listSelector = "td";
        x23us.linkSelector = "a";
        x23us.linkRegexStr = "(\\d+).html";
        x23us.linkRegexGroup = 1;
        // Accepts http or https and an optional trailing slash; group 0 takes the whole match, as
        // main shows.
        x23us.linkPrefixRegexStr = "(http[s]?://(\\w+\\.)+(\\w+))/html/\\d+/\\d+[/]?";
        x23us.linkPrefixRegexGroup = 0;
        x23us.contentSelector = "dd#contents";
        x23us.contentReplaceRegexStr = "<br>|<br/>|<p>|</p>|\u9876\u70b9\u5c0f\u8bf4|www.x23us.com|\uff38\uff12\uff13\uff35\uff33|\uff0e\uff23\uff2f\uff2d|x23us.com|\u66f4\u65b0\u6700\u5feb";


        HttpParseBean httpParseBean = new HttpParseBean();
        httpParseBean.versionCode = VERSION_CODE;
        httpParseBean.listData.add(b79xs);
        httpParseBean.listData.add(bxg);
        httpParseBean.listData.add(jjxsw);
        httpParseBean.listData.add(jjxsw_org);
        httpParseBean.listData.add(x23us);


        return httpParseBean;
    }


    /**
     * Reloads whenever the cache holds at most one rule set. Stored JSON is kept only if it
     * parses, has a versionCode of at least VERSION_CODE and has at least one entry; e.g. stored
     * version 4 or unparsable text gives the five defaults, while version 6 with two entries is
     * kept.
     */
    public static synchronized HttpParseBean getHttpParseBean() {
        if (mBean == null || mBean.listData.size() <= 1) {
            String parseStr = SharedPreferencesUtil.getInstance().getString(PREF_HTTPPARSEBEAN, null);
            HttpParseBean bean = null;
            if (parseStr != null) {
                try {
                    Gson gson = new Gson();
                    bean = gson.fromJson(parseStr, HttpParseBean.class);
                } catch (Exception e) {
                    // A parse failure is only logged; bean stays null and the defaults take over.
                    e.printStackTrace();
                }
            }
            if (bean == null || bean.versionCode < VERSION_CODE || bean.listData.size() < 1) {
                bean = generateDefault();
            }
            mBean = bean;
        }

        return mBean;
    }

    /**
     * Saves a set only if its versionCode beats both VERSION_CODE and the current set, e.g. with
     * current version 5, version 6 is saved but 5 is ignored; if serialization fails, nothing
     * changes.
     */
    public static void updateHttpParseBean(HttpParseBean newBean) {
        boolean canUpdate = false;
        if (newBean != null && newBean.versionCode > VERSION_CODE) {
            HttpParseBean oldBean = getHttpParseBean();
            if (newBean.versionCode > oldBean.versionCode) {
                canUpdate = true;
            }
        }
        if (canUpdate) {
            SharedPreferencesUtil preferences = SharedPreferencesUtil.getInstance();
            String parseStr = null;
            try {
                Gson gson = new Gson();
                parseStr = gson.toJson(newBean);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (parseStr != null) {
                preferences.putString(PREF_HTTPPARSEBEAN, parseStr);
                mBean = newBean;
            }
        }

    }

    /**
     * A repeated sourceType keeps the later entry, since put overwrites.
     */
    public static Map<String, HttpParseDetail> toMap(List<HttpParseDetail> list) {
        Map<String, HttpParseDetail> data = new HashMap<>();
        for (HttpParseDetail detail : list) {
            data.put(detail.sourceType, detail);
        }
        return data;
    }


    /**
     * Runs the last default's prefix pattern on a sample URL; the whole string matches, trailing
     * slash included, and group 0 prints it unchanged.
     */
    public static void main(String[] args) {
        String url = "https://www.x23us.com/html/69/69203/";
        Pattern pattern = Pattern.compile("(http[s]?://(\\w+\\.)+(\\w+))/html/\\d+/\\d+[/]?");
        Matcher matcher = pattern.matcher(url);
        if (matcher.find()) {
            System.out.println(matcher.group(0));
        }
    }


}
