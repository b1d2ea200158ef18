package com.cylara.news.ui.locations

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cylara.news.model.room.Location
import com.cylara.news.model.room.isTwcLocation1
import com.cylara.news.ui.ConfirmationDialog
import com.cylara.news.ui.compose.reorder.ReorderableLazyColumn
import com.cylara.news.ui.compose.theme.labelBold
import com.cylara.news.ui.compose.theme.subheading
import com.nbcuni.telemundostation.tlmd48.R

/**
 * Section header for a location list; the action link reads Edit/Done when showEdit is true,
 * otherwise Clear, which asks for confirmation before clearing.
 */
@Composable
fun Header(
    title: Int,
    showEdit: Boolean,
    locations: List<SavedRecentLocation>?,
    inEditMode: MutableState<Boolean>,
    onClearRecent: () -> Unit,
    onEdit: () -> Unit
) {

    val spacerModifier = Modifier.size(32.dp)
    // Saveable so an open confirmation survives configuration changes such as rotation.
    val showAlertDialog = rememberSaveable { mutableStateOf(false) }

    if (showAlertDialog.value) {
        ConfirmationDialog(
            stringResource(R.string.recent_alert_title),
            stringResource(R.string.recent_alert_message),
            stringResource(R.string.confirm),
            stringResource(R.string.dismiss),
            { showAlertDialog.value = false },
            { showAlertDialog.value = false; onClearRecent() }
        )
    }

    // The top spacer appears only for the Clear-style header and only when the list is non-empty;
    // an editable header or edit mode gets none.
    if (showEdit || inEditMode.value) {
    } else {
        if (!locations.isNullOrEmpty())
            Spacer(spacerModifier)
    }

    Row(
        Modifier.padding(start = 16.dp, top = 16.dp, bottom = 8.dp),
        Arrangement.spacedBy(2.dp),
        Alignment.CenterVertically
    ) {
        Text(
            stringResource(id = title).uppercase(),
            Modifier.weight(1f),
            colorResource(id = R.color.labelColorSecondary),
            style = MaterialTheme.typography.labelBold
        )
        Text(stringResource(
            when(showEdit) {
                true -> when(inEditMode.value) {
                    true -> R.string.done
                    else -> R.string.edit
                }
                else -> R.string.clear
            }
        ),
            Modifier.clickable {
                // onEdit fires on every tap, for Clear as well as Edit/Done, before the mode
                // toggles or the dialog opens.
                onEdit.invoke()
                if (showEdit)
                    inEditMode.value = !inEditMode.value
                else {
                    showAlertDialog.value = true
                }
            },
            colorResource(id = R.color.linkColor),
            style = MaterialTheme.typography.subheading
        )
    }
}

@Composable
fun LocationList(
    list: List<SavedRecentLocation>?,
    inEditMode: MutableState<Boolean>,
    gpsPermissionState: GpsPermissionState,
    onLocationReorder: (List<Location>) -> Unit,
    onLocationClick: (Location) -> Unit,
    onLocationDelete: (Location) -> Unit,
    onSaveLocation: (Location, Boolean) -> Unit,
    onClearRecent: () -> Unit,
    onEdit: () -> Unit,
    locations: List<SavedRecentLocation>
) {
    // Rows whose location is TWC, and rows with no location (titles), cannot be dragged.
    ReorderableLazyColumn(
        null,
        null,
        locations,
        { offset, item ->
            item.location?.let { !it.isTwcLocation1() } ?: run { false }
        },
        inEditMode,
        { offset ->
            // Store each item's current position as its sort order before reporting the new order
            var index = 0
            // Index counts every row, titles included, so sort orders have gaps where headers sit;
            // only relative order is kept.
            locations.forEach { it.location?.apply { sortOrder = index}; index++ }
            onLocationReorder(locations.mapNotNull { it.location })
        },
        null, { index, item ->
            if (item.isTitle)
                Header(
                    item.title,
                    item.isSavedLocation,
                    list,
                    inEditMode,
                    onClearRecent,
                    onEdit
                )
            else {
                // Compared against the full row list, so only the final row overall counts as
                // last, not the last of each section.
                val isLast = locations.size-1 == index
                item.location?.let {
                    LocationItem(location = it, onLocationClick = onLocationClick, inEditMode = inEditMode,
                        gpsPermissionState = gpsPermissionState, onLocationDelete = onLocationDelete, onSaveLocation = onSaveLocation, isLast = isLast)
                }
            }
        }
    )
}
