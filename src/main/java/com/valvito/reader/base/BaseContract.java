/*
 * Presenters attach and detach a typed view; views report completion or an error.
 */
package com.valvito.reader.base;

public interface BaseContract {
    interface BasePresenter<T> {
        void attachView( T view);
        void detachView();
    }

    interface BaseView {
        void complete();

        void showError();
    }

}
