/*
 * Formats a FreeWheel key-value configuration as "key = value" text, for example key zip and value
 * 10001 give "zip = 10001".
 */
package com.cylara.news.videoplayer.ads

import tv.freewheel.ad.request.config.KeyValueConfiguration

internal object PrerollAdRequestKeyValueMapper : (KeyValueConfiguration) -> String {
    override fun invoke(config: KeyValueConfiguration): String {
        return config.key + " = " + config.value
    }
}
