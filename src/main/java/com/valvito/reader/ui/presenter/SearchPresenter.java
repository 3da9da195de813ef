/*
 * Keeps the BookApi that Dagger passes to its constructor.
 */
package com.valvito.reader.ui.presenter;

import com.valvito.reader.api.BookApi;

import javax.inject.Inject;

public class SearchPresenter {

    private BookApi bookApi;

    @Inject
    public SearchPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }
}
