/*
 * Overlay for preroll ads with a mute toggle and a full-screen toggle. init inflates
 * preroll_ad_control_view and loads icons and accessibility descriptions once. Each button is then
 * redrawn from state: isFullScreen for the full-screen button, and the FreeWheel IAdContext's
 * adVolume for the volume button. A click flips that state, redraws the button and notifies the
 * registered listener. Until setFWContext is called, the volume button shows the unmuted icon and
 * clicks leave volume and the mute listener untouched.
 */
package com.cylara.news.videoplayer.ads

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.nbcuni.telemundostation.tlmd48.R
import tv.freewheel.ad.interfaces.IAdContext

class NbcPrerollControlView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet), View.OnClickListener {
    /**
     * Changed only by setFullScreen or by a full-screen click, and read by updateFullScreenButton
     * to choose the icon.
     */
    private var isFullScreen = false

    /**
     * Nullable because findViewById returns null when the layout lacks the id. Every use goes
     * through a safe call, so a missing button is simply skipped.
     */
    private val volumeButton: ImageButton?
    private val fullScreenButton: ImageButton?
    private var fw_context: IAdContext? = null

    // drawables
    private val enterFullScreenIcon: Drawable?
    private val exitFullScreenIcon: Drawable?
    private val mutedIcon: Drawable?
    private val unmutedIcon: Drawable?

    // description string
    private val enterFullScreenDescription: String
    private val exitFullScreenDescription: String
    private val muteDescription: String
    private val unmuteDescription: String
    private var muteButtonListener: OnMuteButtonChangeListener? = null
    /**
     * The full-screen button ignores taps until a listener is set here. Passing null disables it
     * again.
     */
    fun setOnFullScreenModeChangedListener(listener: OnFullScreenModeChangedListener?) {
        fullScreenListener = listener
    }

    private var fullScreenListener: OnFullScreenModeChangedListener? = null

    /**
     * The layout must be inflated before the findViewById calls. The two update calls at the end
     * set the starting icons, and no ad context exists yet at that point.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.preroll_ad_control_view, this)
        volumeButton = findViewById(R.id.ad_volume)
        fullScreenButton = findViewById(R.id.ad_full_screen)
        val textView = findViewById<TextView>(R.id.ad_description)
        enterFullScreenIcon =
            ContextCompat.getDrawable(context, androidx.media3.ui.R.drawable.exo_icon_fullscreen_enter)
        exitFullScreenIcon =
            ContextCompat.getDrawable(context, androidx.media3.ui.R.drawable.exo_ic_fullscreen_exit)
        enterFullScreenDescription =
            resources.getString(R.string.player_controls_fullscreen_enter_description)
        exitFullScreenDescription =
            resources.getString(R.string.player_controls_fullscreen_exit_description)
        mutedIcon = ContextCompat.getDrawable(context, R.drawable.nbc_player_controls_volume_muted)
        unmutedIcon =
            ContextCompat.getDrawable(context, R.drawable.nbc_player_controls_volume_unmuted)
        muteDescription = resources.getString(R.string.player_controls_mute_description)
        unmuteDescription = resources.getString(R.string.player_controls_unmute_description)
        volumeButton?.setOnClickListener(this)
        fullScreenButton?.setOnClickListener(this)
        updateVolumeButton()
        updateFullScreenButton()
    }

    /**
     * @param isFullScreen Whether the player is in full screen mode.
     */
    fun setFullScreen(isFullScreen: Boolean) {
        this.isFullScreen = isFullScreen
        updateFullScreenButton()
    }

    private fun updateFullScreenButton() {
        fullScreenButton?.let {
            if (isFullScreen) {
                it.setImageDrawable(exitFullScreenIcon)
                it.contentDescription = exitFullScreenDescription
            } else {
                it.setImageDrawable(enterFullScreenIcon)
                it.contentDescription = enterFullScreenDescription
            }
        }
    }

    /**
     * Reads the live adVolume on every call, so calling it after volume changes elsewhere brings
     * the icon back in line.
     */
    fun updateVolumeButton() {
        volumeButton?.run {
            // The description names the action a tap would perform: mute while sound is on, unmute
            // while muted.
            var description = muteDescription
            var drawable = unmutedIcon // Use unmuted icon as default.
            fw_context?.run {
                if (adVolume == 0f) {
                    // A zero adVolume means the ad is currently muted.
                    // Use muted icon and unmute description for accessibility.
                    drawable = mutedIcon
                    description = unmuteDescription
                }
            }
            setImageDrawable(drawable)
            contentDescription = description
            // Moves focus to the volume button on every refresh, including the first one from
            // init.
            requestFocus()
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.ad_full_screen -> {
                // Only handle events when the listener and the button are both existed.
                if (fullScreenListener != null && fullScreenButton != null) {
                    // State is only flipped when a listener will hear about it, so the icon and
                    // the listener's view never drift apart.
                    isFullScreen = !isFullScreen
                    updateFullScreenButton()
                    fullScreenListener?.onFullScreenModeChanged(isFullScreen)
                }
            }
            R.id.ad_volume -> {
                fw_context?.run {
                    // Any non-zero volume counts as unmuted. For example, 0.5 becomes 0 on a tap,
                    // and the next tap sets 1, not 0.5.
                    adVolume = if (adVolume == 0f) 1f else 0f
                }
                fw_context?.run {
                    // Reads adVolume after the toggle, so true means the ad is now muted.
                    muteButtonListener?.onMuteButtonChanged(adVolume == 0f)
                }
                updateVolumeButton()
            }
        }
    }

    /**
     * Does not redraw the volume button; call updateVolumeButton afterwards to show the context's
     * current volume.
     */
    fun setFWContext(iAdContext: IAdContext) {
        fw_context = iAdContext
    }

    fun setOnMuteButtonChangeListener(listener: OnMuteButtonChangeListener) {
        muteButtonListener = listener
    }

    fun interface OnMuteButtonChangeListener {
        fun onMuteButtonChanged(isMuted: Boolean)
    }

    fun interface OnFullScreenModeChangedListener {
        fun onFullScreenModeChanged(isFullScreen: Boolean)
    }
}
