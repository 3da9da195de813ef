/*
 * Stores the BookApi passed in by Dagger, for TopCategoryListFragment's injected field.
 */
package com.valvito.reader.ui.presenter;

import com.valvito.reader.api.BookApi;

import javax.inject.Inject;

public class TopCategoryListPresenter {

    private BookApi bookApi;

    /**
     * Dagger creates it through this constructor.
     */
    @Inject
    public TopCategoryListPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }
}
