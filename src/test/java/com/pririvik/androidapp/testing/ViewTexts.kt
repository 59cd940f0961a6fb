package com.pririvik.androidapp.testing

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pririvik.androidapp.activities.playerprofile.viewholders.DoublesScoreViewHolder
import com.pririvik.androidapp.activities.playerprofile.viewholders.ScoresViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue

/**
 * The texts a view shows: it is measured and laid out at 1080 x height px first (so that a list
 * binds every row that fits), then the visible, non-empty TextViews are read in layout order.
 */
fun shownTexts(view: View, height: Int = 20000): List<String> {
    view.measure(
        View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
    )
    view.layout(0, 0, 1080, height)
    val out = ArrayList<String>()
    fun walk(v: View) {
        if (v.visibility != View.VISIBLE) return
        if (v is TextView && v.text.isNotEmpty()) out.add(v.text.toString().trim())
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(view)
    return out
}
/** What a screen shows as text: the texts of the shown TextViews (buttons too) under a view, in layout order. */
object ViewTexts {

    fun of(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { of(view.getChildAt(it)) }
        view is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    /** The texts of each row a list shows, by adapter position. */
    fun rows(list: RecyclerView): List<List<String>> =
        (0 until list.childCount).map { list.getChildAt(it) }
            .sortedBy { list.getChildAdapterPosition(it) }.map { of(it) }

    /**
     * The names the score rows (singles and doubles) of a list show, each checked to show whole where
     * it stands (whole) and left of its side's games-won cell.
     */
    fun wholeScoreRowNames(list: RecyclerView): List<String> =
        (0 until list.childCount).map { list.getChildAt(it) }.sortedBy { list.getChildAdapterPosition(it) }
            .map { list.getChildViewHolder(it) }.flatMap { h ->
                when (h) {
                    is ScoresViewHolder -> listOf(h.firstTeam_playerLastname to h.firstTeam_totalGames,
                        h.secondTeam_playerLastname to h.secondTeam_totalGames)
                    is DoublesScoreViewHolder -> listOf(h.tvFirstTeam_FirstPlayer_secondName to h.tvFirstTeamTotalWin,
                        h.tvFirstTeam_secondPlayer_secondName to h.tvFirstTeamTotalWin,
                        h.tvSecondTeam_firstPlayerLastName to h.tvSecondTeamTotalWin, h.tvSecondTeam_secondPlayerLastName to h.tvSecondTeamTotalWin)
                    else -> emptyList()
                }.filter { it.first.isShown }.map { (name, gamesWon) ->
                    assertTrue(name.text.toString(), bounds(name).right <= bounds(gamesWon).left)
                    whole(name)
                }
            }

    /**
     * The text of a view, checked to show whole where it stands: the lines its maxLines lets show end with
     * the text, unshortened, each other line at a space, and every view that holds it, up to its list row,
     * holds it whole.
     */
    fun whole(name: TextView): String {
        val text = name.text.toString()
        val lines = name.layout
        val shown = if (name.maxLines < 0) lines.lineCount else minOf(lines.lineCount, name.maxLines)
        assertEquals("\"$text\" in ${name.width} px", text.length, lines.getLineEnd(shown - 1))
        assertEquals(text, 0, lines.getEllipsisCount(shown - 1))
        (0 until shown - 1).forEach { assertEquals(text, ' ', text[lines.getLineEnd(it) - 1]) }
        var holder = name.parent as View
        while (true) {
            assertTrue("$text in ${holder.javaClass.simpleName}", bounds(holder).contains(bounds(name)))
            if (holder.parent is RecyclerView || holder.parent !is View) break
            holder = holder.parent as View
        }
        return text.trim()
    }

    /** The texts of the shown views of the ids under a view, in layout order, each checked to show whole. */
    fun wholeTexts(root: View, vararg ids: Int): List<String> = when {
        !root.isShown -> emptyList()
        root is TextView && root.id in ids && root.text.isNotBlank() -> listOf(whole(root))
        root is ViewGroup -> (0 until root.childCount).flatMap { wholeTexts(root.getChildAt(it), *ids) }
        else -> emptyList()
    }

    private fun bounds(v: View) = IntArray(2).also { v.getLocationOnScreen(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }

    /** The row of a list that shows the text. */
    fun row(list: RecyclerView, text: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in of(it) }
            ?: throw AssertionError("no row shows \"$text\" in ${rows(list)}")
}
