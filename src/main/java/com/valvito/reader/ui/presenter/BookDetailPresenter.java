/*
 * Keeps a BookApi and a FanwenBookApi, both passed in by Dagger through the constructor.
 */
package com.valvito.reader.ui.presenter;

import com.valvito.reader.api.BookApi;
import com.valvito.reader.api.FanwenBookApi;

import javax.inject.Inject;

public class BookDetailPresenter {

    private BookApi bookApi;
    private FanwenBookApi fanwenBookApi;

    /**
     * Dagger calls this constructor with both APIs taken from the graph.
     */
    @Inject
    public BookDetailPresenter(BookApi bookApi, FanwenBookApi fanwenBookApi) {
        this.bookApi = bookApi;
        this.fanwenBookApi = fanwenBookApi;
    }
}
