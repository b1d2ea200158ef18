/*
 * Helpers that set view properties from bound values, where zero or negative resource ids and null
 * strings clear or skip the property.
 */
@file:JvmName("BindingAdapterKt")

package com.cylara.news.core.binding

import android.content.res.Resources
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.facebook.drawee.view.SimpleDraweeView

fun setBackgroundRes(backgroundRes: Int, view: View) {
    // An id of zero or below clears the background.
    view.background = if (backgroundRes > 0) {
        ContextCompat.getDrawable(view.context, backgroundRes)
    } else {
        null
    }
}

fun setImageUri(view: SimpleDraweeView,  imgSrcUrl: String?) {
    view.setImageURI(imgSrcUrl)
}

fun setVisible(view: View, shouldBeVisible: Boolean) {
    view.visibility = if (shouldBeVisible) View.VISIBLE else View.GONE
}

fun setTextOrResource(view: TextView, str: String?) {
    // A string such as "42" is tried as a resource id; null or non-numeric text becomes 0, which
    // fails the lookup and shows the raw text.
    val id = str?.toIntOrNull() ?: 0
    val hasResource = try {
        val resourceName = view.context.resources.getResourceName(id)
        resourceName != null && id > 0
    } catch (ignored: Resources.NotFoundException) {
        false
    }
    if (hasResource) {
        view.text = view.context.getString(id)
        return
    }
    view.text = str
}

fun setTextColorRes(view: TextView, colorRes: Int) {
    val context = view.context
    // Non-positive ids leave the current text color as it is.
    if(colorRes > 0)
        view.setTextColor(context.getColor(colorRes))
}
