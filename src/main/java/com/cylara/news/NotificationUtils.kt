/*
 * Declares an empty class with no members or behavior.
 */
package com.cylara.news

class NotificationUtils
