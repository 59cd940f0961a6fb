package com.pririvik.androidapp.activities.base;

/**
 * base presenter class to inherit the view
 */
public interface BasePresenter<V extends BaseView> {

    /**
     * Binds the presenter to a view of its declared view type.
     */
    void setView(V view);
    void destroyView();
}
