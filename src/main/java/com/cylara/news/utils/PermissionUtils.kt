package com.cylara.news.utils

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionUtils {

    /**
     * Checks if permission has been granted.
     *
     * @param context The context.
     * @param permission The permission to check.
     * @return `true` if the permission has been granted, `false` otherwise.
     */
    fun hasPermission(context: Context, permission: String): Boolean {
        // Goes through ContextCompat, so the result is true only for PERMISSION_GRANTED.
        return ContextCompat.checkSelfPermission(
            context,
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }
}
