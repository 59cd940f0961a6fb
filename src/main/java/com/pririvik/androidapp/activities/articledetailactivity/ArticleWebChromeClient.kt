/*
 * Adds nothing to WebChromeClient, so every callback keeps its default behaviour.
 */
package com.pririvik.androidapp.activities.articledetailactivity

import android.webkit.WebChromeClient

class ArticleWebChromeClient : WebChromeClient() {
}
