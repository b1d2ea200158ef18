/*
 * Composable that hosts a player fragment in a 16:9 box by placing it, through the fragment
 * manager, into a FrameLayout with a generated ID. The playerFragment state records whether the
 * fragment is attached: update adds it once, onRelease removes it, and a lifecycle observer pauses
 * it on pause and clears it on destroy. Disposing the effect pauses playback and detaches the
 * observer.
 */
package com.cylara.news.player

import android.view.View
import android.widget.FrameLayout
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

@Composable
fun PlayerView(
    fragmentManager: FragmentManager,
    lifecycleOwner: LifecycleOwner,
    fragment: PlayerFragment,
    tag: String
) {
    // Null means the fragment is not attached, so the next update commits a replace; remember
    // keeps this value across recompositions.
    var playerFragment by remember { mutableStateOf<PlayerFragment?>(null) }
    DisposableEffect(Unit) {
        val lifecycleObserver: DefaultLifecycleObserver = object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                playerFragment = null
            }

            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
                playerFragment?.pausePlayback()
            }
        }
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        onDispose {
            fragment.pausePlayback()
            lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
        }
    }
    Box(modifier = Modifier.aspectRatio(16f / 9f)) {
        AndroidView(
            factory = { context ->
                // Container view that hosts the player fragment.
                FrameLayout(context).apply {
                    // A fresh ID is needed because the fragment transaction finds its container by
                    // view ID.
                    id = View.generateViewId()
                }
            },
            modifier = Modifier.fillMaxSize(),
            update = { viewGroup ->
                if (playerFragment == null) {
                    playerFragment = fragment
                    fragmentManager.beginTransaction().replace(
                        viewGroup.id, fragment, tag
                    ).commit()
                }
            },
            onRelease = {
                playerFragment?.let {
                    // Allowing state loss lets the removal commit even if the host has already
                    // saved its state.
                    fragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
                }
                playerFragment = null
            }
        )
    }
}
