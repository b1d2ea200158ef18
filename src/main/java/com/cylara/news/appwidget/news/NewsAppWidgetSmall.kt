/*
 * Empty class with no members or behaviour.
 */
package com.cylara.news.appwidget.news

class NewsAppWidgetSmall {
}
