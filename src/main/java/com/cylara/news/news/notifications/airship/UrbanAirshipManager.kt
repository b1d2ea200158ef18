/*
 * Declares an empty class with no members and no behaviour.
 */
package com.cylara.news.news.notifications.airship

class UrbanAirshipManager {

}
