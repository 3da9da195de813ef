/*
 * Declares the backend endpoints as a Retrofit interface whose implementation Retrofit generates
 * and FanwenBookApi calls. Each method returns an RxJava Observable, so no request is sent until
 * it is subscribed. Paths starting with a slash resolve against the host root and drop the base
 * URL's path, while relative paths are appended to it: with the default base path /es/,
 * /e/Api/App/intro.php goes to /e/Api/App/intro.php and api/homepage goes to /es/api/homepage.
 */
package com.valvito.reader.api;

import com.valvito.reader.bean.AdInterstitialTime;
import com.valvito.reader.bean.BookMobileAds;
import com.valvito.reader.bean.FanwenBookDetail;
import com.valvito.reader.bean.FanwenBooksByCats;
import com.valvito.reader.bean.FanwenCategoryList;
import com.valvito.reader.bean.FanwenChapter;
import com.valvito.reader.bean.FanwenSourceType;
import com.valvito.reader.bean.GsonBean;
import com.valvito.reader.bean.HomePageBean;
import com.valvito.reader.bean.HomePageSummary;
import com.valvito.reader.bean.HttpParseBean;
import com.valvito.reader.bean.RankPageBean;
import com.valvito.reader.bean.TipsAndWarning;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface FanwenBookApiService {
    @GET("/e/Api/App/source.php")
    Observable<FanwenSourceType> getSourceType();

    /**
     * The two getBookDetail overloads differ in transport: this one sends its inputs as query
     * values, the next serializes the whole GsonBean object as the JSON body through the Gson
     * converter.
     */
    @GET("/e/Api/App/intro.php")
    Observable<FanwenBookDetail> getBookDetail(@Query("a") int a, @Query("type") String type, @Query("bid") String bid);

    @POST("api/bookdetail")
    Observable<FanwenBookDetail> getBookDetail(@Body GsonBean.GsonBeanCommon param);

    @POST("api/bookdetailrecommend")
    Observable<FanwenBookDetail> getBookDetailRecommend(@Body GsonBean.GsonBeanCommon param);

    /**
     * The a and type query values repeat across these GET endpoints; only the last parameter
     * changes, here the chapter oid.
     */
    @GET("/e/Api/App/dir.php")
    Observable<FanwenChapter> getSingleFanwenChapterRead(@Query("a") int a, @Query("bid") String bid, @Query("type") String type, @Query("oid") int oid);

    @GET("/e/Api/App/hotsearch.php")
    Observable<FanwenBooksByCats> getHotSearch(@Query("a") int a, @Query("type") String type, @Query("page") int page);

    @GET("/e/Api/App/goodbook.php")
    Observable<FanwenBooksByCats> getGoodBook(@Query("a") int a, @Query("type") String type, @Query("page") int page);


    @POST("api/homepage")
    Observable<HomePageBean> getHomePage(@Body GsonBean.GsonBeanCommon param);

    @POST("api/customranklist")
    Observable<RankPageBean> getCustomRankList(@Body GsonBean.GsonBeanCommon param);

    @POST("api/httpparserules")
    Observable<HttpParseBean> getHttpParseRules(@Body GsonBean.GsonBeanCommon param);

    /**
     * Shares its path with getHomePage; the declared HomePageSummary type decides how this reply
     * is parsed.
     */
    @POST("api/homepage")
    Observable<HomePageSummary> getSummaryMore(@Body GsonBean.GsonBeanCommon param);

    /**
     * Four methods share this path, so their requests differ only in the body fields each wrapper
     * fills.
     */
    @POST("api/bookcategory")
    Observable<HomePageSummary> getBookCategoryList(@Body GsonBean.GsonBeanCommon param);

    @POST("api/bookcategory")
    Observable<HomePageSummary> getDoneStatusList(@Body GsonBean.GsonBeanCommon param);

    @POST("api/bookcategory")
    Observable<HomePageSummary> getShuangWenList(@Body GsonBean.GsonBeanCommon param);

    @POST("api/bookcategory")
    Observable<HomePageSummary> getRankCategoryList(@Body GsonBean.GsonBeanCommon param);

    @POST("api/bookmobileads")
    Observable<BookMobileAds> getMobileAds(@Body GsonBean.GsonBeanCommon param);

    /**
     * With a Void result the reply body is not parsed into any object.
     */
    @POST("api/uploadfeedback")
    Observable<Void> uploadFeedback(@Body GsonBean.Feedback  param);

    @POST("api/getcustomecategorylist")
    Observable<FanwenCategoryList> getCustomBookCategoryList(@Body GsonBean.GsonBeanCommon param);

    @POST("api/gettipsandwarning")
    Observable<TipsAndWarning> getAppTipsandWarning(@Body GsonBean.GsonBeanCommon param);

    // 广告弹窗间隔时间
    @GET("api/getadinterstitialtime")
    Observable<AdInterstitialTime> getAdInterstitialTime(@Query("appkey") String key);
}
