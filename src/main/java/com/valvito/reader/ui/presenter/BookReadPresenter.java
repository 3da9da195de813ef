/*
 * Loads a book's table of contents and chapter text for the reading screen, from two sources:
 * BookApi, and raw web pages scraped with Jsoup using per-source selector and regex rules from
 * HttpParseBean. Table-of-contents requests read a disk cache through RxUtil before the network;
 * the scraped one stops at the first non-empty table. The blocking scrape helpers return null on
 * network failure, retry once through a common server URL after a connection reset, and log
 * timing, content or error events to Firebase Analytics. Every subscription goes to addSubscrebe,
 * and view updates are observed on the Android main thread; the ad interval is instead stored in
 * shared preferences.
 */
package com.valvito.reader.ui.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valvito.reader.api.BookApi;
import com.valvito.reader.api.FanwenBookApi;
import com.valvito.reader.base.RxPresenter;
import com.valvito.reader.bean.AdInterstitialTime;
import com.valvito.reader.bean.BookMixAToc;
import com.valvito.reader.bean.BookMixAToc.mixToc;
import com.valvito.reader.bean.ChapterRead;
import com.valvito.reader.bean.FanwenChapter;
import com.valvito.reader.bean.HttpParseBean;
import com.valvito.reader.bean.HttpParseBean.HttpParseDetail;
import com.valvito.reader.bean.Recommend;
import com.valvito.reader.ui.contract.BookReadContract;
import com.valvito.reader.utils.LogUtils;
import com.valvito.reader.utils.RxUtil;
import com.valvito.reader.utils.SharedPreferencesUtil;
import com.valvito.reader.utils.StringUtils;

import java.io.IOException;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class BookReadPresenter extends RxPresenter<BookReadContract.View>
        implements BookReadContract.Presenter<BookReadContract.View> {
    private BookApi bookApi;

    private FanwenBookApi fanwenBookApi;

    private Context mContext;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Inject
    public BookReadPresenter(Context context, BookApi bookApi, FanwenBookApi fanwenBookApi) {
        this.mContext = context;
        this.bookApi = bookApi;
        this.fanwenBookApi = fanwenBookApi;
        // Every analytics event in this class goes through this one instance, obtained from the
        // application context of the given context.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context.getApplicationContext());
    }

    @Override
    public void getBookMixAToc(String bookId, String viewChapters) {
        // The key joins the "book-toc" prefix with the book id and viewChapters, so different
        // chapter views of one book are cached separately.
        String key = StringUtils.creatAcacheKey("book-toc", bookId, viewChapters);
        // The network response is reduced to its mixToc part and passed through RxUtil's cache
        // helper under the same key the disk read uses.
        Observable<mixToc> fromNetWork = bookApi.getBookMixAToc(bookId, viewChapters)
                .map(new Func1<BookMixAToc, mixToc>() {
                    @Override
                    public mixToc call(BookMixAToc data) {
                        return data.mixToc;
                    }
                }).compose(RxUtil.<mixToc>rxCacheListHelper(key));

        // There is no first() here, so concat may deliver both a cached table and a network one,
        // and the view can receive showBookToc twice, cached first.
        Subscription rxSubscription = Observable.concat(
                RxUtil.<BookMixAToc.mixToc>rxCreateDiskObservable(key, mixToc.class),
                fromNetWork)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BookMixAToc.mixToc>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("onError: " + e);
                        // Table-of-contents failures are reported to the view as chapter 0.
                        mView.netError(0);
                    }


                    @Override
                    public void onNext(BookMixAToc.mixToc data) {
                        final List<mixToc.Chapters> list = data.chapters;

                        // A missing or empty chapter list is ignored rather than reported as an
                        // error.
                        if (list != null && !list.isEmpty() && mView != null) {
                            mView.showBookToc(list);
                        }
                    }
                });

        addSubscrebe(rxSubscription);
    }

    /**
     * Loads one chapter's text from BookApi on the IO thread; chapter is the index sent back to
     * the view with the text or with the error.
     */
    @Override
    public void getChapterRead(String url, final int chapter) {

        Subscription rxSubscription = bookApi.getChapterRead(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ChapterRead>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("onError: " + e);
                        mView.netError(chapter);
                    }

                    @Override
                    public void onNext(ChapterRead data) {

                        // A response without a chapter reports netError for that index; the read
                        // event is logged to analytics in either case, after the view call.
                        if ((data.chapter != null) && (mView != null)) {
                            mView.showChapterRead(data.chapter, chapter);
                        } else {
                            mView.netError(chapter);
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "BookRead");
                        mFirebaseAnalytics.logEvent("XXRead_ZSBookContent", bundle);

                    }

                });

        addSubscrebe(rxSubscription);
    }

    /**
     * fanwen
     *
     * @param recommendBooks
     * @param viewChapters
     */
    public void getFanwenBookMixAToc(final Recommend.RecommendBooks recommendBooks, String viewChapters,
                                     final String connectionType) {
        // The key is built from the book's source, id and viewChapters, so the same id from two
        // sources does not share a cache entry.
        String key = StringUtils.createBookTocKey(recommendBooks.bookSource, recommendBooks._id, viewChapters);
        // just("") only supplies a trigger: the blocking fetch and parse run inside map when this
        // stream is subscribed. Because concat subscribes lazily, that happens only if the disk
        // observable produced no accepted table.
        Observable<mixToc> fromNetWork = Observable.just("")
                .map(new Func1<String, mixToc>() {
                    @Override
                    public mixToc call(String s) {
                        return provideFanwenBookMixATocTop(recommendBooks, connectionType);
                    }
                }).compose(RxUtil.<mixToc>rxCacheListHelper(key));
        Subscription rxSubscription = Observable.concat(
                RxUtil.<BookMixAToc.mixToc>rxCreateDiskObservable(key, mixToc.class),
                fromNetWork)
                .first(new Func1<mixToc, Boolean>() {

                    @Override
                    public Boolean call(mixToc data) {
                        // The first non-empty table of contents ends the stream; an empty cached
                        // copy falls through to the network, and when neither has chapters the
                        // stream fails, so the view reports an error.
                        return data != null && (data.chapters != null) && !data.chapters.isEmpty();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BookMixAToc.mixToc>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("onError: " + e);
                        mView.netError(0);
                    }


                    @Override
                    public void onNext(BookMixAToc.mixToc data) {
                        final List<mixToc.Chapters> list = data.chapters;

                        if (list != null && !list.isEmpty() && mView != null) {
                            mView.showBookToc(list);
                        }
                    }
                });

        addSubscrebe(rxSubscription);
    }


    /**
     * Starts from the book's own path, which marks this as the first attempt for the reset retry
     * in the catch block.
     */
    private BookMixAToc.mixToc provideFanwenBookMixATocTop(Recommend.RecommendBooks recommendBooks,
                                                           String connectionType) {
        return provideFanwenBookMixAToc(recommendBooks, connectionType, recommendBooks.path);
    }

    /**
     * @param recommendBooks return :   网络错误导致没数据  返回 null
     */
    private BookMixAToc.mixToc provideFanwenBookMixAToc(Recommend.RecommendBooks recommendBooks,
                                                        String connectionType, String dataUrl) {
        // toc stays null when an IOException ends the attempt; after a successful fetch it is a
        // new mixToc whose chapters stay null when the book's source has no parse rules.
        BookMixAToc.mixToc toc = null;
        ResponseBody body = null;
        try {
            // Rules are keyed by book source; each supplies block, list and link selectors plus
            // regexes and group numbers for the chapter id and the path prefix.
            HttpParseBean httpParseBean = HttpParseBean.getHttpParseBean();
            Map<String, HttpParseDetail> httpData = HttpParseBean.toMap(httpParseBean.listData);

            // Worked example: a fetch started at 1000 ms whose body is fully read at 1350 ms gives
            // httpTime 350; parsing that ends at 1400 ms gives parseTime 50.
            long httpTime = 0;
            long httpStart = System.currentTimeMillis();
            body = fanwenBookApi.getContentByUrl(dataUrl, connectionType).body();
            String str = body.string();
            long httpEnd = System.currentTimeMillis();
            httpTime = httpEnd - httpStart;

            long parseTime = 0;

            Document doc = Jsoup.parse(str);
            toc = new mixToc();
            HttpParseDetail parseDetail = httpData.get(recommendBooks.bookSource);
            if (parseDetail != null) {
                // Chapters come from the list items inside the selected block, in document order,
                // so list order becomes chapter order.
                Elements element = doc.select(parseDetail.blockSelector);
                Elements liList = element.select(parseDetail.listSelector);
                Pattern pattern = Pattern.compile(parseDetail.linkRegexStr);
                Pattern prefixPattern = Pattern.compile(parseDetail.linkPrefixRegexStr);
                List<BookMixAToc.mixToc.Chapters> list = new ArrayList<>();
                BookMixAToc.mixToc.Chapters chapter;

                for (Element li : liList) {
                    chapter = new mixToc.Chapters();
                    chapter.sourceType = recommendBooks.bookSource;
                    // Only the first matching link in each item is used, and items with no
                    // matching link are skipped entirely.
                    Element link = li.select(parseDetail.linkSelector).first();
                    if (link != null) {
                        String absUrl = link.attr("href");
                        Matcher matcher = pattern.matcher(absUrl);
                        if (matcher.find()) {
                            // If the id regex does not match the href, the chapter is still added
                            // but keeps no id.
                            chapter.id = matcher.group(parseDetail.linkRegexGroup);
                        }
                        chapter.title = link.text();
                        //    从 path 获取路径前缀拼接上
                        Matcher prefixMatcher = prefixPattern.matcher(recommendBooks.path);
                        // The prefix is recomputed for every item from the same path. With no
                        // match it stays empty and the href is used as given, so "34.html" stays
                        // "34.html".
                        String linkPrefix = "";
                        if (prefixMatcher.find()) {
                            linkPrefix = prefixMatcher.group(parseDetail.linkPrefixRegexGroup);
                        }

                        // A slash is inserted only when a prefix was found and the href is neither
                        // absolute http nor rooted; for example prefix "/12" with href "34.html"
                        // gives "/12/34.html". An absolute http href is the link as it is.
                        if (!TextUtils.isEmpty(linkPrefix) && !absUrl.startsWith("http://") && !absUrl.startsWith("/")) {
                            absUrl = "/" + absUrl;
                        }
                        chapter.link = absUrl.startsWith("http://") ? absUrl : linkPrefix + absUrl;
                        list.add(chapter);
                    }
                }
                toc.chapters = list;
            }

            parseTime = System.currentTimeMillis() - httpEnd;
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "BookRead");
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "BookRead_Time");
            bundle.putString(FirebaseAnalytics.Param.VALUE, "getHttpTime=" + httpTime + " parseTime=" + parseTime);
            bundle.putString(FirebaseAnalytics.Param.CONTENT, "url=" + recommendBooks.path);
            // The timing event is logged even when no parse rules matched and the table has no
            // chapters.
            mFirebaseAnalytics.logEvent("XXReader_GetToc", bundle);

        } catch (IOException e) {
            // On a connection reset of the original path the same parse is retried once against the
            // common server URL, which wraps that path; a reset there ends as an error.
            if ((e instanceof SocketException) && (e.getMessage().contains("Connection reset"))
                    && dataUrl.equals(recommendBooks.path)) {
                String chapUrl = System.getProperty("api.common.url", "http://203.0.113.10/common/") + "api/getfanwenchaplist?dataurl=" + recommendBooks.path;
                return provideFanwenBookMixAToc(recommendBooks, connectionType, chapUrl);
            }
            // Any other IOException, including a reset on the common server URL, is logged as an
            // event named after the book source. The method then returns null, because both
            // throwing calls come before toc is created.
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "BookRead");
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, e.getClass().getSimpleName());
            bundle.putString(FirebaseAnalytics.Param.CONTENT, e.toString());
            // Example: a source "ab.cdefgh" loses its dots to become "abcdefgh" and is cut to six
            // characters, giving the event "XERRabcdef"; a null source gives "XERRUnkown".
            String bookSource = "Unkown";
            if (recommendBooks.bookSource != null) {
                bookSource = recommendBooks.bookSource.replace(".", "");
                if (bookSource.length() >= 6) {
                    bookSource = bookSource.substring(0, 6);
                } else {
                    bookSource = bookSource.substring(0, bookSource.length());
                }
            }
            mFirebaseAnalytics.logEvent("XERR" + bookSource, bundle);

            e.printStackTrace();
        } finally {
            // The response body is closed on every path, including after a retry call has
            // returned.
            if (body != null) {
                body.close();
            }
        }
        return toc;
    }

    /**
     * Scrapes one chapter page on the IO thread; chapterId is the index reported back with the
     * text or with netError.
     */
    public void getFanwenChapterRead(final BookMixAToc.mixToc.Chapters chapter, final int chapterId) {
        Subscription rxSubscription = Observable.just("")
                .subscribeOn(Schedulers.io())
                .map(new Func1<String, FanwenChapter.Chapter>() {
                    @Override
                    public FanwenChapter.Chapter call(String data) {
                        return provideFanwenChapterReadTop(chapter);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FanwenChapter.Chapter>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("onError: " + e);
                        mView.netError(chapterId);
                    }

                    @Override
                    public void onNext(FanwenChapter.Chapter fanwenChapter) {

                        // A null result means the fetch failed. A non-null one is wrapped as a
                        // ChapterRead.Chapter with its name and body, so the view handles both
                        // sources through the same call.
                        if (fanwenChapter != null) {
                            ChapterRead.Chapter chapter = new ChapterRead.Chapter(fanwenChapter.name, fanwenChapter.body);
                            mView.showChapterRead(chapter, chapterId);
                        } else {
                            mView.netError(chapterId);
                        }
                    }
                });

        addSubscrebe(rxSubscription);
    }

    /**
     * Starts from the chapter's stored link, which marks this as the first attempt for the reset
     * retry.
     */
    private FanwenChapter.Chapter provideFanwenChapterReadTop(BookMixAToc.mixToc.Chapters chapter) {
        return provideFanwenChapterRead(chapter, chapter.link);
    }

    /**
     * @param chapter
     * @param dataUrl return :
     * <p>
     * 网络错误时返回 null
     */
    private FanwenChapter.Chapter provideFanwenChapterRead(BookMixAToc.mixToc.Chapters chapter, String dataUrl) {
        // Returns null when an IOException ends the attempt; otherwise returns a chapter object
        // whose body stays null when no parse rules are found.
        FanwenChapter.Chapter fanwenChapter = null;
        ResponseBody body = null;
        try {
            // Chapter pages are fetched with a null connection type, unlike the table-of-contents
            // fetch, which passes the caller's value.
            String connectionType = null;
            body = fanwenBookApi.getContentByUrl(dataUrl, connectionType).body();

            HttpParseBean httpParseBean = HttpParseBean.getHttpParseBean();
            Map<String, HttpParseDetail> httpData = HttpParseBean.toMap(httpParseBean.listData);

            HttpParseDetail parseDetail = null;
            // Rules come from the chapter's sourceType when it is set. Otherwise two known host
            // substrings in the link select a rule, and any other link leaves parseDetail null.
            if (!TextUtils.isEmpty(chapter.sourceType)) {
                parseDetail = httpData.get(chapter.sourceType);
            } else {
                if (chapter.link.indexOf("79xs.com") != -1) {
                    parseDetail = httpData.get("79xs.com");
                } else if ((chapter.link.indexOf("bixiange.org") != -1) || (chapter.link.indexOf("203.0.113.20") != -1)) {
                    parseDetail = httpData.get("bixiange.org");
                }
            }

            fanwenChapter = new FanwenChapter.Chapter();
            Document doc = Jsoup.parse(body.string());
            if (parseDetail != null) {
                // Only the first element matching the content selector is used, and its inner
                // HTML, not its plain text, becomes the body.
                Element element = doc.select(parseDetail.contentSelector).first();
                // Full-width spaces and &nbsp; become plain spaces; the tag round trips put \r\n
                // and \n back unchanged.
                fanwenChapter.body = element.html().replaceAll("　", " ")
                        .replaceAll("&nbsp;", " ")
                        .replaceAll("\r\n", "#RETAG#")
                        .replaceAll("#RETAG#", "\r\n")
                        .replaceAll("\n", "#RETAG#")
                        .replaceAll("#RETAG#", "\n");
                // Every match of the source's optional cleanup regex is removed from the body.
                if (!TextUtils.isEmpty(parseDetail.contentReplaceRegexStr)) {
                    Pattern pattern = Pattern.compile(parseDetail.contentReplaceRegexStr);
                    Matcher matcher = pattern.matcher(fanwenChapter.body);
                    fanwenChapter.body = matcher.replaceAll("");
                }
            }

            // The content event is logged after each successful fetch, with the chapter's stored
            // link rather than the dataUrl actually requested.
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "BookRead");
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "BookRead_Content");
            bundle.putString(FirebaseAnalytics.Param.CONTENT, "url=" + chapter.link);
            mFirebaseAnalytics.logEvent("XXReader_FanBookContent", bundle);

        } catch (IOException e) {
            // 连接被重置时  切 共通服务器  再次解析 (once: a reset there ends as an error)
            if ((e instanceof SocketException) && (e.getMessage().contains("Connection reset"))
                    && dataUrl.equals(chapter.link)) {
                String chapUrl = System.getProperty("api.common.url", "http://203.0.113.10/common/") + "api/getfanwenchapcontent?dataurl=" + chapter.link;
                return provideFanwenChapterRead(chapter, chapUrl);
            }
            e.printStackTrace();
            // Reached only for failures that are not retried, so the caller's null check turns
            // them into netError.
            fanwenChapter = null;
        } finally {
            if (body != null) {
                body.close();
            }
        }
        return fanwenChapter;
    }

    /**
     * Fetches the ad interval and stores timeInit under "ad_time_init" in shared preferences. It
     * subscribes and observes on IO because nothing reaches the view, and errors are only logged.
     */
    public void getAdInterstitialTime() {
        Subscription rxSubscription = fanwenBookApi.getAdInterstitialTime().subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io()).subscribe(new Observer<AdInterstitialTime>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("onError: " + e);
                    }

                    @Override
                    public void onNext(AdInterstitialTime data) {
                        if (data != null) {
                            SharedPreferencesUtil.getInstance().putInt("ad_time_init", data.timeInit);
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }


    /**
     * Runs the chapter-id style regex on a sample path: for "/book/1-212131-12222.html" the digits
     * just before ".html" are "12222", and that is what gets printed.
     */
    public static void main(String arg[]) {
        String url = "/book/1-212131-12222.html";
        Pattern pattern = Pattern.compile("(\\d+).html");
        Matcher matcher = pattern.matcher(url);
        if (matcher.find()) {
            System.out.println(matcher.group(1));
        }
    }
}
