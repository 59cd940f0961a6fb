package common.outline.helper.cache

import com.pririvik.androidapp.utils.CacheManager

/**
 * Cache check of the player profile: true when an entry saved under key is younger than
 * cacheTime milliseconds. The second argument is the literal name the callers pass and is not used.
 */
object Outline {
    fun isCacheValid(cacheTime: String, cacheTimeName: String, cacheManager: CacheManager?, key: String): Boolean {
        return cacheManager?.isCacheValid(java.lang.Long.valueOf(cacheTime), key) == true
    }
}
