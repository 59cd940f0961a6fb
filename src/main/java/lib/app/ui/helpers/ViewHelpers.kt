package lib.app.ui.helpers

import android.graphics.Color
import android.widget.TextView

/**
 * Small view helpers shared by list rows.
 */
object ViewHelpers {

    /**
     * Draws a player's rank in the event colour: the first colour code that parses wins
     * ("#RRGGBB" or any form Color.parseColor accepts); with none, the text colour is left as is.
     */
    @JvmStatic
    fun assignPlayerColourCode(colorCode: String?, fallbackColorCode: String?, view: TextView) {
        for (code in listOf(colorCode, fallbackColorCode)) {
            if (code.isNullOrEmpty()) continue
            try {
                view.setTextColor(Color.parseColor(code))
                return
            } catch (e: IllegalArgumentException) {
                // not a colour; try the next one
            }
        }
    }
}
