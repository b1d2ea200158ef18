/*
 * Builds the row list for an alert inbox screen from a batch of inbox messages and publishes it
 * through alerts. onMessagesFetched orders, filters and splits the messages on a background
 * dispatcher. It then converts each one through mapper into an AlertMessage with a relative or
 * weekday time label, adds one Ads item among today's rows and an AlertHeader before older rows,
 * and posts the result. Observers of the List<Any> must tell those entry types apart.
 */
package com.cylara.news.news.alertinbox

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylara.news.news.ui.model.AlertHeader
import com.cylara.news.news.ui.model.AlertMessage
import com.cylara.news.ui.model.Ads
import com.nbcuni.telemundostation.tlmd48.R
import com.urbanairship.messagecenter.Message
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class AlertInboxViewModel @Inject constructor(private val application: Application) : ViewModel() {

    val messageLiveData = MutableLiveData<Message?>()

    companion object

    /**
     * Created once on first use, so every posted list holds this same Ads object.
     */
    private val advertisement by lazy { Ads("/alertinboxbanner", 300, 250, 300, 250) }
    /**
     * Day-level pattern in the default time zone: two times match only on the same local calendar
     * day.
     */
    private val dateFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
    private val mutableAlerts = MutableLiveData<List<Any>>()

    val alerts: LiveData<List<Any>> = mutableAlerts

    private val mapper: (Message) -> AlertMessage = { message ->
        val id = message.messageId
        val type = message.getString("tag") ?: ""
        val title = message.title
        val isRead = !message.x
        val timestamp = message.c
        val calendarToday = System.currentTimeMillis()
        val duration = calendarToday - timestamp
        val timeDiff = TimeUnit.MILLISECONDS.toHours(duration).toInt()
        val date = when {
            // Example: 7.5 hours ago truncates to 7, so the label is weekday and clock time, such
            // as Tue 3:05 PM.
            timeDiff > 6 -> {
                val locale = Locale.getDefault()
                SimpleDateFormat("E h:mm a", locale).format(timestamp)
            }
            timeDiff > 0 -> {
                application.getString(R.string.hours_ago_formatted_text, timeDiff)
            }
            else -> {
                // Reached for anything under one hour, including times ahead of the current clock,
                // which give zero or negative minutes.
                val timeDiffM = TimeUnit.MILLISECONDS.toMinutes(duration).toInt()
                application.getString(R.string.minutes_ago_formatted_text, timeDiffM)
            }
        }

        AlertMessage(id, type, title, date, isRead)
    }

    fun onMessagesFetched(messages: ArrayList<Message>) {
        viewModelScope.launch(Dispatchers.Default) {
            // Newest first, only messages of the last 48 hours, split into today's and older ones
            val dataSource = messages.asSequence()
                    .sortedByDescending { it.c }
                    .filter { !it.w && (TimeUnit.MILLISECONDS.toHours(System.currentTimeMillis() - it.c).toInt() <= 48) }
                    .groupBy {
                        if (dateFormat.format(it.c) == dateFormat
                                        .format(System.currentTimeMillis()))
                            "today alerts"
                        else "older alerts"
                    }

            val finalList = mutableListOf<Any>()

            val todayAlerts = dataSource["today alerts"]
            if (!todayAlerts.isNullOrEmpty()) {
                todayAlerts.forEach { finalList.add(mapper(it)) }
                // The ad follows at most the first three of today's alerts
                val size = todayAlerts.size
                // Example: five alerts put the ad at index 3; two alerts put it at index 2, the
                // end of the list.
                val index = if (size > 3) 3 else size
                finalList.add(index, advertisement)
            }

            val olderAlerts = dataSource["older alerts"]
            if (!olderAlerts.isNullOrEmpty()) {
                val header = application.getString(R.string.older_messages)
                finalList.add(AlertHeader(header))
                olderAlerts.forEach { finalList.add(mapper(it)) }
            }

            // postValue, since this runs off the main thread; each call replaces the previous
            // list.
            mutableAlerts.postValue(finalList)
        }
    }
}
