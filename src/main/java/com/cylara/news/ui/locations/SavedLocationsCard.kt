/*
 * Draws one saved location as a card whose header switch either expands the alerts content or, for
 * the current location without permission, first starts a permission request. The caller owns
 * expansion through isExpanded and onToggle; the switch only shows isToggleOn and never flips
 * itself. isLocationPermissionEnable is the shared flag that mounts RequestLocationPermissions. It
 * is cleared in the request's callback, and a grant then expands the card through onToggle(true).
 */
package com.cylara.news.ui.locations

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.cylara.news.model.room.Location
import com.cylara.news.model.room.isTwcLocation1
import com.cylara.news.ui.compose.BasicCard
import com.cylara.news.ui.compose.nbculSwitchDefaults
import com.cylara.news.ui.compose.theme.subheading
import com.nbcuni.telemundostation.tlmd48.R

/**
 * A saved location with its alerts toggle, on while any of its alerts is on; a tap on the toggle
 * opens the content below the header, or closes it while open. Opening the current location
 * without location permission asks for the permission first.
 */
@Composable
fun SavedLocationsCard(
    modifier: Modifier,
    location: Location,
    isLocationPermissionEnable: MutableState<Boolean>,
    gpsPermissionState: GpsPermissionState,
    isExpanded: Boolean,
    onToggle: (Boolean) -> Unit,
    isToggleOn: Boolean,
    content: @Composable () -> Unit
) {
    // The isTwcLocation1 result picks the icon and gates the permission path below.
    val isCurrent = location.isTwcLocation1()
    BasicCard(
        modifier = modifier,
        header = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(if (isCurrent) R.drawable.location_current else R.drawable.location_other),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
                // weight(1f) gives the name the leftover width, so the switch stays at the end of
                // the row.
                Text(
                    text = location.getDisplayName(),
                    modifier = Modifier.weight(1f),
                    color = colorResource(R.color.labelColorPrimary),
                    style = MaterialTheme.typography.subheading
                )
                // The new checked value is ignored and only isExpanded decides the action, so a
                // tap on an expanded card closes it even when the switch shows off.
                Switch(
                    checked = isToggleOn,
                    onCheckedChange = {
                        if (!isExpanded && isCurrent && !gpsPermissionState.hasLocationPermission.value) {
                            // onToggle is held back until the request answers; collapsing never
                            // asks for permission.
                            isLocationPermissionEnable.value = true
                        } else {
                            onToggle(!isExpanded)
                        }
                    },
                    colors = nbculSwitchDefaults()
                )
            }
        }
    ) {
        // The content (the alerts' own list) sits in the page's list, so its height is bounded.
        if (isExpanded) {
            Box(Modifier.heightIn(max = 360.dp)) {
                content()
            }
        }
    }
    // The request is composed outside the card and only while the flag is set.
    if (isLocationPermissionEnable.value) {
        RequestLocationPermissions(requestKey = location.hashCode()) { granted ->
            isLocationPermissionEnable.value = false
            // The permission state is refreshed on every answer, so hasLocationPermission also
            // reflects a denial.
            gpsPermissionState.refreshPermissionState()
            if (granted) {
                // On a denial the card stays collapsed and onToggle is not called.
                onToggle(true)
            }
        }
    }
}
