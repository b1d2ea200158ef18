/*
 * Declares a class whose only member is an empty companion object.
 */
package com.cylara.news.news.notifications

class XmlTagsParser {
    companion object {
    }
}
