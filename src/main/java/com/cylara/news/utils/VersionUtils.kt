/*
 * Declares VersionUtils as a singleton object with no members or state.
 */
package com.cylara.news.utils

object VersionUtils
