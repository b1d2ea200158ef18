/*
 * Declares an empty class whose only member is a bare companion object.
 */
package com.cylara.news.ui.preview.provider

class CurrentConditionUiModelProvider {
    companion object
}
