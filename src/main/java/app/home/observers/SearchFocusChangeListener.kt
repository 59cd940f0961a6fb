package app.home.observers

import android.view.View

/**
 * Stateless focus listener of the search boxes of the players and videos tabs; the single instance
 * is shared. A focus change needs no handling.
 */
object SearchFocusChangeListener : View.OnFocusChangeListener {

    /**
     * The same listener, for callers that name the shared instance.
     */
    val INSTANCE: SearchFocusChangeListener
        get() = this

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
    }
}
