/*
 * Wraps a Retrofit service built over one shared OkHttp client and exposes each backend call as an
 * RxJava Observable. getInstance creates the single instance on first use; the constructor sets up
 * a lenient Gson, takes the base URL from the api.fanwen.url system property or the build default,
 * and creates the service proxy. Most methods fill a GsonBean request object with their arguments
 * plus AppUtils.getKey() and post it. Four GET calls send a fixed a=1 and the source type as query
 * values, getAdInterstitialTime sends only the key, and getContentByUrl bypasses Retrofit to fetch
 * any URL with the same client.
 */
package com.valvito.reader.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valvito.reader.BuildConfig;
import com.valvito.reader.bean.AdInterstitialTime;
import com.valvito.reader.bean.BookMobileAds;
import com.valvito.reader.bean.FanwenBookDetail;
import com.valvito.reader.bean.FanwenBooksByCats;
import com.valvito.reader.bean.FanwenCategoryList;
import com.valvito.reader.bean.FanwenChapter;
import com.valvito.reader.bean.GsonBean;
import com.valvito.reader.bean.HomePageBean;
import com.valvito.reader.bean.HomePageSummary;
import com.valvito.reader.bean.HttpParseBean;
import com.valvito.reader.bean.RankPageBean;
import com.valvito.reader.bean.TipsAndWarning;
import com.valvito.reader.utils.AppUtils;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;

public class FanwenBookApi {
    /**
     * Set on the first getInstance call and returned unchanged by every later call.
     */
    public static FanwenBookApi instance;
    private OkHttpClient mOkHttpClient;
    private FanwenBookApiService service;

    /**
     * Reached only through getInstance; the client kept here serves both the Retrofit calls and
     * getContentByUrl.
     */
    private FanwenBookApi(OkHttpClient okHttpClient) {
        mOkHttpClient = okHttpClient;
        // Lenient parsing accepts slightly malformed JSON replies, disabling HTML escaping keeps
        // characters such as < and & literal in request bodies, and complex map keys are written
        // as arrays instead of their toString form.
        Gson gson = new GsonBuilder()
                .setLenient()
                .disableHtmlEscaping()
                .enableComplexMapKeySerialization()
                .create();
        // Retrofit requires the base URL to end with a slash, which the default does; a value
        // given through the system property must keep that rule or build() throws
        // IllegalArgumentException.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("api.fanwen.url", BuildConfig.API_FANWEN_URL))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();
        this.service = retrofit.create(FanwenBookApiService.class);
    }

    /**
     * Only the first call's client is used; later calls return the existing instance and ignore
     * their argument.
     */
    public static FanwenBookApi getInstance(OkHttpClient okHttpClient) {
        if (instance == null) {
            instance = new FanwenBookApi(okHttpClient);
        }
        return instance;
    }

    /**
     * Blocks the calling thread and throws IOException on network failure; a non-2xx status comes
     * back as a normal Response, and the caller must close it to release the connection.
     */
    public Response getContentByUrl(String url, String connectionType) throws IOException {
        Request request = new Request.Builder().url(url).get().build();
        return mOkHttpClient.newCall(request).execute();
    }

    /**
     * Posts to api/bookdetail; request fields not set here keep their defaults in the new request
     * object.
     */
    public Observable<FanwenBookDetail> getBookDetail(String bookId, String sourceType) {
        GsonBean.GsonBeanCommon param = new GsonBean.GsonBeanCommon();
        param.bookId = bookId;
        param.sourceType = sourceType;
        param.key = AppUtils.getKey();
        return service.getBookDetail(param);
    }

    public Observable<FanwenBookDetail> getBookDetailRecommend(String sourceType, String catId) {
        GsonBean.GsonBeanCommon param = new GsonBean.GsonBeanCommon();
        param.sourceType = sourceType;
        param.catId = catId;
        param.key = AppUtils.getKey();
        return service.getBookDetailRecommend(param);
    }

    /**
     * This overload instead uses the GET intro endpoint with a fixed a=1 and the mSourceType
     * value.
     */
    public Observable<FanwenBookDetail> getBookDetail(String bookId) {
        return service.getBookDetail(1, mSourceType, bookId);
    }

    public Observable<FanwenChapter> getSingleFanwenChapterRead(String bookId, int oid) {
        return service.getSingleFanwenChapterRead(1, bookId, mSourceType, oid);
    }

    /**
     * Instance field initializers run before the constructor body, so this value is already set
     * when any method reads it, though it is declared below them.
     */
    private String mSourceType = "23us";

    public Observable<FanwenBooksByCats> getHotSearch(int page) {
        return service.getHotSearch(1, mSourceType, page);
    }

    public Observable<FanwenBooksByCats> getGoodBook(int page) {
        return service.getGoodBook(1, mSourceType, page);
    }

    public Observable<HomePageBean> getHomePage() {
        GsonBean.GsonBeanCommon param = new GsonBean.GsonBeanCommon();
        param.key = AppUtils.getKey();
        return service.getHomePage(param);
    }

    public Observable<RankPageBean> getCustomRankList() {
        GsonBean.GsonBeanCommon param = new GsonBean.GsonBeanCommon();
        param.key = AppUtils.getKey();
        return service.getCustomRankList(param);
    }

    // 爬虫抓取URL参数获取
    public Observable<HttpParseBean> getHttpParseRules() {
        GsonBean.GsonBeanCommon param = new GsonBean.GsonBeanCommon();
        param.key = AppUtils.getKey();
        return service.getHttpParseRules(param);
    }

    /**
     * Posts to the same path as getHomePage but parses the reply as HomePageSummary, adding
     * action, start and limit to the body.
     */
    public Observable<HomePageSummary> getSummaryMore(String action, int start, int limit) {
        GsonBean.GsonBeanCommon param = new GsonBean.GsonBeanCommon();
        param.action = action;
        param.start = start;
        param.limit = limit;
        param.key = AppUtils.getKey();
        return service.getSummaryMore(param);
    }

    /**
     * This method and the next three all post to api/bookcategory and differ only in which filter
     * fields they fill.
     */
    public Observable<HomePageSummary> getBookCategoryList(String sourceType, String catId, String cateName, int start, int limit) {
        GsonBean.GsonBeanCommon param = new GsonBean.GsonBeanCommon();
        param.sourceType = sourceType;
        param.catId = catId;
        param.cateName = cateName;
        param.start = start;
        param.limit = limit;
        param.key = AppUtils.getKey();
        return service.getBookCategoryList(param);
    }

    public Observable<HomePageSummary> getDoneStatusList(String doneStatus, int start, int limit) {
        GsonBean.GsonBeanCommon param = new GsonBean.GsonBeanCommon();
        param.doneStatus = doneStatus;
        param.start = start;
        param.limit = limit;
        param.key = AppUtils.getKey();
        return service.getDoneStatusList(param);
    }

    public Observable<HomePageSummary> getShuangWenList(String sourceType, String action, int start, int limit) {
        GsonBean.GsonBeanCommon param = new GsonBean.GsonBeanCommon();
        param.sourceType = sourceType;
        param.action = action;
        param.start = start;
        param.limit = limit;
        param.key = AppUtils.getKey();
        return service.getShuangWenList(param);
    }

    public Observable<HomePageSummary> getRankCategoryList(String sourceType, String action, String rankId, int start, int limit) {
        GsonBean.GsonBeanCommon param = new GsonBean.GsonBeanCommon();
        param.sourceType = sourceType;
        param.action = action;
        param.rankId = rankId;
        param.start = start;
        param.limit = limit;
        param.key = AppUtils.getKey();
        return service.getRankCategoryList(param);
    }

    // 广告设置参数获取
    public Observable<BookMobileAds> getMobileAds(String appId) {
        GsonBean.GsonBeanCommon param = new GsonBean.GsonBeanCommon();
        param.appId = appId;
        param.key = AppUtils.getKey();
        return service.getMobileAds(param);
    }

    // 提交反馈参数
    public Observable<Void> uploadFeedback(String appId, String content) {
        GsonBean.Feedback param = new GsonBean.Feedback();
        param.appId = appId;
        param.content = content;
        param.key = AppUtils.getKey();
        return service.uploadFeedback(param);
    }

    public Observable<FanwenCategoryList> getCustomBookCategoryList(String sourceType) {
        GsonBean.GsonBeanCommon param = new GsonBean.GsonBeanCommon();
        param.sourceType = sourceType;
        param.key = AppUtils.getKey();
        return service.getCustomBookCategoryList(param);
    }

    public Observable<TipsAndWarning> getAppTipsandWarning() {
        GsonBean.GsonBeanCommon param = new GsonBean.GsonBeanCommon();
        param.key = AppUtils.getKey();
        return service.getAppTipsandWarning(param);
    }

    /**
     * Unlike the body-based calls, the key travels as the appkey query parameter of a GET.
     */
    public Observable<AdInterstitialTime> getAdInterstitialTime() {
        return service.getAdInterstitialTime(AppUtils.getKey());
    }

}
