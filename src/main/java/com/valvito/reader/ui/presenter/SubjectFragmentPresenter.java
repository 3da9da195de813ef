/*
 * Keeps a BookApi that Dagger passes to its constructor.
 */
package com.valvito.reader.ui.presenter;

import com.valvito.reader.api.BookApi;

import javax.inject.Inject;

public class SubjectFragmentPresenter {

    private BookApi bookApi;

    /**
     * The injected BookApi is stored here.
     */
    @Inject
    public SubjectFragmentPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }
}
