/*
 * Shares the plain files in one directory through the system chooser, turning each file into a
 * content URI with FileProvider.
 */
package com.cylara.news.settings

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

/**
 * Shares all regular (non-directory) files found inside [logDirectory].
 */
fun shareLogFiles(
    context: Context,
    logDirectory: File,
) {
    // Returns without showing anything when the directory can't be listed or holds no plain files;
    // subdirectories are skipped, not searched.
    val logFiles = logDirectory.listFiles()?.filter { it.isFile }?.takeIf { it.isNotEmpty() } ?: return

    // The authority must match a FileProvider declared for this package whose paths cover the
    // directory; otherwise getUriForFile throws IllegalArgumentException.
    val uris = ArrayList(logFiles.map { file: File ->
        FileProvider.getUriForFile(
            context,
            "${context.packageName}.fileprovider",
            file,
        )
    })

    val shareIntent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
        type = "*/*"
        putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        // Grants the receiving app read access to every shared URI.
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
    context.startActivity(Intent.createChooser(shareIntent, "Share Logs"))
}
