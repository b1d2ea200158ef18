package com.cylara.news.player

class FwConfigProvider {
    companion object {
        @JvmField
        val configs = mutableMapOf<FwEnvironment, Any>()
    }

    enum class FwEnvironment {
        DEV, PROD
    }
}
