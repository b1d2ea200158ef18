package com.cylara.news

import android.app.Activity
import com.microsoft.appcenter.distribute.DistributeListener
import com.microsoft.appcenter.distribute.ReleaseDetails

/**
 * Leaves every release to App Center's own handling: returning false from onReleaseAvailable lets
 * the SDK show its default update dialog, and having no release needs no action.
 */
class AppCenterDistributionListener : DistributeListener {

    override fun onReleaseAvailable(activity: Activity, releaseDetails: ReleaseDetails): Boolean = false

    override fun onNoReleaseAvailable(activity: Activity) {
        /* no op */
    }
}
