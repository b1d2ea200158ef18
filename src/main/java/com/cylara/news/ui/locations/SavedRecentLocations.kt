/*
 * Builds the locations screen's Compose list, in which title entries become section headers and
 * every other entry becomes a location row. LocationList passes the shared list to
 * ReorderableLazyColumn. After a move it writes each entry's position into sortOrder and reports
 * the new order. Header and LocationItem share one inEditMode state, so tapping Edit on the saved
 * header switches every row's actions at once. Clearing recents opens a confirmation dialog, and
 * the clear callback runs only after the user confirms.
 */
package com.cylara.news.ui.locations

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cylara.news.model.room.Location
import com.cylara.news.model.room.isTwcLocation1
import com.cylara.news.ui.ConfirmationDialog
import com.cylara.news.ui.compose.reorder.ReorderableLazyColumn
import com.cylara.news.ui.compose.theme.labelBold
import com.cylara.news.ui.compose.theme.subheading
import com.nbcuni.telemundostation.tlmd48.R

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
    // rememberSaveable keeps the dialog open across configuration changes.
    val showAlertDialog = rememberSaveable { mutableStateOf(false) }

    if (showAlertDialog.value) {
        // The first lambda only closes the dialog. The second closes it and then runs
        // onClearRecent, so clearing happens only on that path.
        ConfirmationDialog(
            stringResource(R.string.recent_alert_title),
            stringResource(R.string.recent_alert_message),
            stringResource(R.string.confirm),
            stringResource(R.string.dismiss),
            { showAlertDialog.value = false },
            { showAlertDialog.value = false; onClearRecent() }
        )
    }

    // The 32dp gap is added only for a non-editable header while edit mode is off, and only when
    // the list holds entries.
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
        // The label depends on the section. The saved header shows Done while editing and Edit
        // otherwise, and any other header shows Clear.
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
                // onEdit runs on every tap, before edit mode flips or the dialog opens. It still
                // runs if the user later dismisses the clear dialog.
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
    // The predicate returns true only for rows whose location is not the current-location one.
    // Title rows have a null location, so they yield false, as does the current-location row.
    ReorderableLazyColumn(
        Modifier,
        PaddingValues(16.dp),
        locations as MutableList<Any?>,
        { index, item ->
            (item as SavedRecentLocation).location?.let { !it.isTwcLocation1() } ?: run { false }
        },
        inEditMode,
        { _ ->
            // Store each item's current position as its sort order before reporting the new order
            var index = 0
            // The index advances for every entry, title rows included. For [title, A, B], A gets
            // sortOrder 1 and B gets 2.
            locations.forEach { it.location?.apply { sortOrder = index}; index++ }
            // mapNotNull drops title rows, so the callback receives only real locations, in their
            // new order.
            onLocationReorder(locations.mapNotNull { it.location })
        },
        Arrangement.Top, { index, item ->
            item as SavedRecentLocation
            // Header receives the separate list parameter, not locations, when it decides whether
            // to add its top gap.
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
                // isLast is measured against the whole list. In a list of five entries only index
                // 4 skips its divider, so a section's final row that is followed by a title keeps
                // one.
                val isLast = locations.size-1 == index
                item.location?.let {
                    LocationItem(location = it, onLocationClick = onLocationClick, inEditMode = inEditMode,
                        gpsPermissionState = gpsPermissionState, onLocationDelete = onLocationDelete, onSaveLocation = onSaveLocation, isLast = isLast)
                }
            }
        }
    )
}

/**
 * One location row: a tap selects it; in edit mode a saved row offers its removal, and a recent
 * row always offers to be saved. The current-location row is dimmed without location permission.
 */
@Composable
fun LocationItem(
    location: Location,
    onLocationClick: (Location) -> Unit,
    inEditMode: MutableState<Boolean>,
    gpsPermissionState: GpsPermissionState,
    onLocationDelete: (Location) -> Unit,
    onSaveLocation: (Location, Boolean) -> Unit,
    isLast: Boolean
) {
    val isCurrent = location.isTwcLocation1()
    // A row is unavailable only when it is the current-location row and location permission is
    // missing. Such a row is drawn in the secondary colour.
    val available = !isCurrent || gpsPermissionState.hasLocationPermission.value
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = !inEditMode.value) { onLocationClick(location) }
            .padding(horizontal = 16.dp, vertical = 14.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(if (isCurrent) R.drawable.location_current else R.drawable.location_other),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
        Text(
            text = location.getDisplayName(),
            modifier = Modifier.weight(1f),
            color = colorResource(if (available) R.color.labelColorPrimary else R.color.labelColorSecondary),
            style = MaterialTheme.typography.subheading
        )
        // Recent rows show the save action whether or not edit mode is on.
        if (location.locationType == "recent") {
            Text(
                text = stringResource(R.string.save_location_forecast),
                modifier = Modifier.clickable { onSaveLocation(location, false) },
                color = colorResource(R.color.linkColor),
                style = MaterialTheme.typography.labelBold
            )
        } else if (inEditMode.value && location.canDelete) {
            // The remove action appears only for non-recent rows, only in edit mode and only when
            // canDelete is set.
            Text(
                text = stringResource(R.string.remove_location),
                modifier = Modifier.clickable { onLocationDelete(location) },
                color = colorResource(R.color.linkColor),
                style = MaterialTheme.typography.labelBold
            )
        }
    }
    // The divider is left out after the final entry.
    if (!isLast) {
        HorizontalDivider(color = colorResource(R.color.greyscale002))
    }
}
