/*
 * Small view helpers: a dp to pixel conversion that needs no context, hiding the soft keyboard,
 * and applying padding or a background to each tab view a TabLayout holds at the moment of the
 * call.
 */
package com.cylara.news.core.extensions

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.DrawableRes
import com.google.android.material.tabs.TabLayout
import kotlin.math.roundToInt

/**
 * Converts dp to whole pixels with the system display density, so it needs no context; the
 * result is rounded, e.g. 3 dp at density 2.625 gives 8 px.
 */
fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

/**
 * Hides the soft keyboard shown for this view's window; does nothing when no keyboard is up.
 */
fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Flag 0 does not limit hiding to keyboards that were shown implicitly.
    imm.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Pads every tab view currently in the layout (values in px, start/end follow the layout
 * direction); tabs added afterwards keep their own padding.
 */
fun TabLayout.applyPadding(start: Int, top: Int, end: Int, bottom: Int) {
    for (index in 0 until tabCount) {
        // getTabAt can return null; that index is skipped instead of failing the loop.
        getTabAt(index)?.view?.setPaddingRelative(start, top, end, bottom)
    }
}

/**
 * Gives every tab view currently in the layout the drawable as its background.
 */
fun TabLayout.setTabBackground(@DrawableRes backgroundRes: Int) {
    for (index in 0 until tabCount) {
        // Null tabs are skipped, the same way as in applyPadding.
        getTabAt(index)?.view?.setBackgroundResource(backgroundRes)
    }
}
