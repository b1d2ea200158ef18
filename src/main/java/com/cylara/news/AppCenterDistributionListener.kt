package com.cylara.news

import com.microsoft.appcenter.distribute.DistributeListener

/**
 * Empty implementation, so every DistributeListener callback keeps its interface default
 * behaviour.
 */
class AppCenterDistributionListener : DistributeListener {
}
