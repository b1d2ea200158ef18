/*
 * Finds the toolbar child TextView whose text equals the given title, or returns null.
 */
package com.cylara.news.utils

import android.text.TextUtils
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children

object ToolbarUtils {

    fun findTextView(toolbar: Toolbar, title: CharSequence?): TextView? {
        // Only direct children are searched, and the first match is returned.
        return toolbar.children.filterIsInstance<TextView>()
            .find { TextUtils.equals(title, it.text) }
    }

}
