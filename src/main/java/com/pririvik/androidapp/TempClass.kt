/*
 * Empty ExoPlayer Player.Listener that overrides nothing, so every callback keeps the interface's
 * default behavior.
 */
package com.pririvik.androidapp

import com.google.android.exoplayer2.Player

class TempClass : Player.Listener {
}
