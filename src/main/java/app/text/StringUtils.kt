package app.text

/**
 * String comparisons that accept null on either side.
 */
object StringUtils {

    /**
     * True when both are null or both hold the same text (case ignored when ignoreCase is set).
     */
    @JvmStatic
    fun equals(first: String?, second: String?, ignoreCase: Boolean): Boolean {
        return first.equals(second, ignoreCase)
    }
}
