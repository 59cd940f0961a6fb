/*
 * Holds the video player view and its full-screen icon for a live-video row.
 */
package com.pririvik.androidapp.activities.eventmatchactivity.viewholder

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.PlayerView
import com.pririvik.androidapp.R

class MatchLiveVideoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Declared as a non-null PlayerView, so the layout must contain this id or building the holder
     * fails.
     */
    var exoPlayer: PlayerView = view.findViewById(R.id.exoPlayerIM)
    var ivFullScreen = view.findViewById<ImageView>(R.id.exo_fullscreen_icon)
}
