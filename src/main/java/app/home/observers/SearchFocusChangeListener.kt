package app.home.observers

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Stateless focus listener of the search boxes: when a search box loses focus the soft keyboard
 * is hidden.
 */
object SearchFocusChangeListener : View.OnFocusChangeListener {

    /**
     * The same listener, for callers that name the shared instance.
     */
    val INSTANCE: SearchFocusChangeListener
        get() = this

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus && v != null) {
            val inputMethodManager =
                v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            inputMethodManager?.hideSoftInputFromWindow(v.windowToken, 0)
        }
    }
}
