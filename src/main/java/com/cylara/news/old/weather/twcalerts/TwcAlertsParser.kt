/*
 * Builds localized alert text from notification extras by resolving the bundle's locKey as a
 * string resource name in the app's package, then formatting it with values from the bundle.
 * Either method returns null when a needed extra is missing or empty, or when the resource cannot
 * be used.
 */
package com.cylara.news.old.weather.twcalerts

import android.content.Context
import android.os.Bundle

import timber.log.Timber

object TwcAlertsParser {

	fun getAlertMessage(
		context: Context, alertArg: String, bundle: Bundle
	): String? {
		val locKey = bundle.getString("locKey", null)
		val endDate = bundle.getString("endDate", null)
		val endTime = bundle.getString("endTime", null)
		if (locKey.isNullOrEmpty() || endDate.isNullOrEmpty() || endTime.isNullOrEmpty()) {
			return null
		}
		val stringRes = context.resources.getIdentifier("$locKey", "string", context.packageName)
		val message = String.format("parse nws message %s %s %s", locKey, endDate, endTime)
		Timber.d(message)
		// An unknown locKey yields no message.
		if (stringRes == 0) {
			return null
		}
		return context.getString(stringRes, alertArg, endDate, endTime)
	}

	fun getLocationAlertText(context: Context, bundle: Bundle): String? {
		val locKey: String? = bundle.get("locKey") as String?
		val locAlias: String? = bundle.get("locAlias") as String?
		val minute = bundle.get("startMin").let { if (it is String) it.toIntOrNull() else it } as? Int
			?: return null
		return if (!locKey.isNullOrEmpty() && !locAlias.isNullOrEmpty()) {
			try {
				context.getString(
					context.resources.getIdentifier(locKey, "string", context.packageName),
					locAlias,
					minute
				)
			} catch (e: Exception) {
				Timber.d("Extras - $bundle, error - ${e.message}")
				null
			}
		} else null
	}
}
