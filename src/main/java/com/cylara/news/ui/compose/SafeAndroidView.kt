/*
 * Hosts a platform View in Compose through AndroidView and gives each created view a listener that
 * runs update on it whenever it detaches from its window. The wrapped factory is remembered
 * without keys, so it keeps using the factory and update from the first composition.
 */
package com.cylara.news.ui.compose

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.viewinterop.NoOpUpdate

@Composable
fun <T : View> SafeAndroidView(
    factory: (Context) -> T,
    modifier: Modifier,
    onReset: (T) -> Unit,
    onRelease: ((T) -> Unit)? = null,
    update: (T) -> Unit
) {
    // Wraps the factory so every created view gets a listener for its detach from the window
    val factoryWithDetach = remember {
        { context: Context ->
            factory(context).also { view ->
                view.addOnAttachStateChangeListener(DetachListener(view, update))
            }
        }
    }

    // A null onRelease falls back to NoOpUpdate, so release then does nothing extra.
    AndroidView(
        factoryWithDetach,
        modifier,
        onReset,
        onRelease ?: NoOpUpdate,
        update
    )
}

private class DetachListener<T : View>(
    private val view: T,
    private val onDetach: (T) -> Unit
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(p0: View) = Unit

    /**
     * Passes the view this listener was built with, not the p0 argument.
     */
    override fun onViewDetachedFromWindow(p0: View) = onDetach(view)
}
