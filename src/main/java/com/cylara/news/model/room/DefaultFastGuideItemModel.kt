/*
 * Room row in the FastGuideItem table, implementing FastGuideItemModel, whose start text,
 * remaining time and progress are recomputed from the stored times and the current clock on every
 * read.
 */
package com.cylara.news.model.room

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlinx.parcelize.Parcelize
import androidx.room.Entity
import androidx.room.PrimaryKey

@Parcelize
@Entity(tableName = "FastGuideItem")
data class DefaultFastGuideItemModel(
    @PrimaryKey override val id: String,
    override val title: String,
    override val timeStart: Long,
    val timeEndInMillis: Long,
    override val duration: Int,
    override val chapterSid: Long,
    override val chapterPosition: Int,
) : FastGuideItemModel {

    override val formattedTimeStart: String
        get() {
            val calendar = Calendar.getInstance(TimeZone.getDefault())
            calendar.timeInMillis = timeStart
            // Uses the device's default time zone with a US 12-hour pattern, so a start of 13:05
            // local time reads "1:05 PM".
            return SimpleDateFormat("h:mm a", Locale.US).format(calendar.time) ?: ""
        }

    /**
     * Goes negative once the end time has passed, and toInt truncates the Long difference if it
     * exceeds the Int range.
     */
    override val remainingMillis: Int
        get() = (timeEndInMillis - System.currentTimeMillis()).toInt()

    override val progress: Float
        get() {
            // Whole elapsed minutes are divided by duration, so duration is read as minutes: 30
            // minutes into a 60 duration gives 0.5. The result is not clamped, and a zero duration
            // gives Infinity or NaN.
            val minutes = TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis() - timeStart)
            return minutes.toFloat() / duration.toFloat()
        }
    }
