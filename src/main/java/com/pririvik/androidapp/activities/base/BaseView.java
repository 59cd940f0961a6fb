package com.pririvik.androidapp.activities.base;

/**
 *base view class to inherith and can be exteneded by child views
 */

public interface BaseView {
}
