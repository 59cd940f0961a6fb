package app.common

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.pririvik.androidapp.activities.homeactivity.models.UsersModel
import com.pririvik.androidapp.utils.CacheManager
import com.pririvik.androidapp.utils.UserSessionPreference

/**
 * Shared helpers of the list screens and view models: cache checks with a window given as text,
 * Gson instances, colour codes, table texts and the signed-in user's stored profile.
 */
object EntriesKeyBuilder {

    /**
     * True when cacheManager holds a response under key saved less than cacheTime milliseconds
     * ago. label only names the window for readers of the call.
     */
    fun isCacheValid(cacheTime: String?, label: String?, cacheManager: CacheManager?, key: String?): Boolean {
        val window = cacheTime?.toLongOrNull() ?: return false
        return cacheManager?.isCacheValid(window, key) == true
    }

    /** Same check as isCacheValid: whether a cache load is to be used instead of a request. */
    fun isCacheLoadReq(cacheTime: String?, label: String?, cacheManager: CacheManager?, key: String?): Boolean {
        return isCacheValid(cacheTime, label, cacheManager, key)
    }

    fun gson(): Gson = GsonBuilder().create()

    fun newGson(): Gson = GsonBuilder().create()

    fun createGson(): Gson = GsonBuilder().create()

    /**
     * Colours the text with colorCode ("#RRGGBB" or "#AARRGGBB"), or with fallbackColorCode when
     * colorCode is null.
     */
    fun applyColorCode(colorCode: String?, fallbackColorCode: String?, textView: TextView?) {
        val code = colorCode ?: fallbackColorCode ?: return
        textView?.setTextColor(Color.parseColor(code))
    }

    /**
     * Tints the (wrapped) drawable with colorCode, or with fallbackColorCode when colorCode is
     * null.
     */
    fun applyTint(colorCode: String?, fallbackColorCode: String?, drawable: Drawable?) {
        val code = colorCode ?: fallbackColorCode ?: return
        if (drawable != null) DrawableCompat.setTint(drawable, Color.parseColor(code))
    }

    /** The parts joined in order, left open for more to be appended. */
    fun buildTableText(vararg parts: String?): StringBuilder {
        val builder = StringBuilder()
        for (part in parts) builder.append(part ?: "")
        return builder
    }

    /** The stored profile at position; the session must be active. */
    fun getUserProfileAt(position: Int): UsersModel {
        return UserSessionPreference.getInstance().getProfileObject()[position]
    }

    /** The stored profile at position, or null when no session is stored. */
    fun getSavedUser(position: Int): Any? {
        return UserSessionPreference.getInstance().getProfileObject()?.getOrNull(position)
    }

    fun getProfileEntry(position: Int): Any {
        return getUserProfileAt(position)
    }

    fun getProfileObjectForPosition(position: Int): Any {
        return getUserProfileAt(position)
    }
}
