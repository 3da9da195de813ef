/*
 * Wraps a Retrofit client for the book service in one process-wide instance. The constructor
 * builds Retrofit with RxJava call adapting and Gson JSON conversion over the given OkHttp client.
 * Each public method passes its arguments unchanged to the matching BookApiService call and
 * returns an Observable that makes the request when subscribed.
 */
package com.valvito.reader.api;

import com.valvito.reader.bean.BookMixAToc;
import com.valvito.reader.bean.BooksByTag;
import com.valvito.reader.bean.CategoryListLv2;
import com.valvito.reader.bean.ChapterRead;
import com.valvito.reader.bean.Rankings;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;

/**
 * The zhuishu public API; the api.zhuishu.url setting replaces its address.
 */
public class BookApi {
    /**
     * Created lazily by getInstance and then shared by every caller.
     */
    public static BookApi instance;
    private BookApiService service;

    private BookApi(OkHttpClient okHttpClient) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("api.zhuishu.url", "http://api.zhuishushenqi.com/"))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();
        this.service = retrofit.create(BookApiService.class);
    }

    /**
     * Only the first call's client is used; later calls return the existing instance and ignore
     * their argument.
     */
    public static BookApi getInstance(OkHttpClient okHttpClient) {
        if (instance == null) {
            instance = new BookApi(okHttpClient);
        }
        return instance;
    }

    public Observable<BookMixAToc> getBookMixAToc(String bookId, String view) {
        return service.getBookMixAToc(bookId, view);
    }

    public Observable<ChapterRead> getChapterRead(String link) {
        return service.getChapterRead(link);
    }

    public Observable<CategoryListLv2> getCategoryListLv2() {
        return service.getCategoryListLv2();
    }

    public Observable<BooksByTag> getBooksByCats(String gender, String type, String major, String minor, int start, int limit) {
        return service.getBooksByCats(gender, type, major, minor, start, limit);
    }

    public Observable<Rankings> getRanking(String rankingId) {
        return service.getRanking(rankingId);
    }
}
