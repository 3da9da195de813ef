/*
 * Keeps the BookApi that Dagger passes in through the constructor.
 */
package com.valvito.reader.ui.presenter;

import com.valvito.reader.api.BookApi;

import javax.inject.Inject;

public class SubjectBookListDetailPresenter {

    private BookApi bookApi;

    /**
     * Dagger calls this constructor with the BookApi from the graph.
     */
    @Inject
    public SubjectBookListDetailPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }
}
