/*
 * Declares the Retrofit endpoints, relative to the base URL that BookApi sets; each returns an
 * Observable of a bean parsed by Gson.
 */
package com.valvito.reader.api;

import com.valvito.reader.bean.BookMixAToc;
import com.valvito.reader.bean.BooksByTag;
import com.valvito.reader.bean.CategoryListLv2;
import com.valvito.reader.bean.ChapterRead;
import com.valvito.reader.bean.Rankings;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface BookApiService {

    @GET("mix-atoc/{bookId}")
    Observable<BookMixAToc> getBookMixAToc(@Path("bookId") String bookId, @Query("view") String view);

    /**
     * The link fills a path segment; Retrofit URL-encodes path values by default, so any slashes
     * in the link are escaped.
     */
    @GET("chapter/{link}")
    Observable<ChapterRead> getChapterRead(@Path("link") String link);

    @GET("cats/lv2")
    Observable<CategoryListLv2> getCategoryListLv2();

    /**
     * start is an offset and limit a page size, so a second page of 20 books is start=20,
     * limit=20.
     */
    @GET("book/by-categories")
    Observable<BooksByTag> getBooksByCats(@Query("gender") String gender, @Query("type") String type,
                                          @Query("major") String major, @Query("minor") String minor,
                                          @Query("start") int start, @Query("limit") int limit);

    @GET("ranking/{rankingId}")
    Observable<Rankings> getRanking(@Path("rankingId") String rankingId);
}
