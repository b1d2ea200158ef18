/*
 * Supplies previews one MeetTheTeam titled "Meet The Team" whose author list repeats three sample
 * authors, giving a nine-entry list.
 */
package com.cylara.news.ui.preview.provider

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.cylara.news.network.model.Author
import com.cylara.news.network.model.MeetTheTeam

class MeetTheTeamPreviewProvider : PreviewParameterProvider<MeetTheTeam> {
    override val values: Sequence<MeetTheTeam>
        get() = sequenceOf(MeetTheTeam().apply {
            title = "Meet The Team"
            authors = ArrayList<Author>().apply {
                // Each of the three iterations appends the same three authors, so the list holds
                // nine entries with that trio in the same order three times.
                repeat(3) {
                    add(Author().apply {
                        name = "Jane Doe"
                        title = "Chief Meteorologist at Example TV"
                    })

                    add(Author().apply {
                        name = "John Roe"
                        title = "Weather anchor for Example TV"
                    })

                    add(Author().apply {
                        name = "Mary Major"
                        title = "Forecast Crew Meteorologist"
                    })
                }
            }
        })
}
