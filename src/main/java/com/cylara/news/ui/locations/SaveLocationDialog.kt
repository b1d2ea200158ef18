/*
 * Shows the save dialog for one chosen location. It asks the view model for that location's
 * current conditions, then shows a skeleton while loading, a retry screen on error, or the save
 * dialog on success. A success result is treated as loading until the saved-locations list has
 * emitted, because that list's size is passed to the inner dialog. Going back or skipping while
 * any alert is on opens a confirmation first. Leaving composition cancels the fetch and resets the
 * shared result.
 */
package com.cylara.news.ui.locations

import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.cylara.news.model.room.Location
import com.cylara.news.network.ApiResult
import com.cylara.news.network.dataOrNull
import com.cylara.news.ui.ConfirmationDialog
import com.cylara.news.ui.forecast.RetryScreenView
import com.cylara.news.ui.weather.currentcondition.CurrentConditionsUIModel
import com.cylara.news.utils.MarketUtils
import com.cylara.news.viewmodel.LocationViewModel
import com.cylara.news.weather.WeatherScope
import com.nbcuni.telemundostation.tlmd48.R

@Composable
fun SaveLocationDialog(
    locationData: Location,
    locationViewModel: LocationViewModel = hiltViewModel(WeatherScope.scope.navController.getBackStackEntry(
        WeatherScope.scope.tabId)),
    onBackCallback: () -> Unit,
    onDoneCallback: () -> Unit,
    onDismiss: (Boolean) -> Unit
) {

    // Saveable, so a pending confirmation survives configuration changes.
    val backToCurrentConditionsConfirmationDialog = rememberSaveable { mutableStateOf(false) }
    // Records which path opened the confirmation: true for back, false for skip. It picks the
    // title and the confirm action.
    val isBackBeingHit = rememberSaveable { mutableStateOf(false) }
    val isTablet = MarketUtils.isTabletDevice()
    // Starts as Loading until the LiveData emits.
    val dataState by locationViewModel.locationResult.observeAsState(ApiResult.Loading)
    // Stays null until the DAO's first emission.
    val savedLocations by locationViewModel.locationDao.observeSavedLocations().observeAsState()
    val landscapeSaveLocationDialogHeight = 638.dp
    val portraitSaveLocationDialogHeight = 760.dp
    val fullSize = Modifier.fillMaxSize()
    val savedLocationSize = savedLocations?.size
    val orientation = LocalConfiguration.current.orientation
    // Only tablets get a fixed 600dp-wide dialog, with height 638dp in landscape or
    // 760dp in portrait; other devices fill the screen.
    val dialogSize = when {
        isTablet -> {
            if (orientation == ORIENTATION_LANDSCAPE) {
                Modifier.size(600.dp, landscapeSaveLocationDialogHeight)
            } else {
                Modifier.size(600.dp, portraitSaveLocationDialogHeight)
            }
        }
        else -> {
            fullSize
        }
    }

    // Keyed on Unit, so the fetch starts once when the dialog enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        locationViewModel.getClickedLocation(locationData)
    }

    DisposableEffect(Unit) {
        onDispose {
            locationViewModel.locationJob?.cancel()
            // Resets the shared result so that the next opening of this dialog starts from Loading
            // rather than from this location's result.
            locationViewModel.locationResult.postValue(ApiResult.Loading)
        }
    }


    // For example, if the data is Success but the saved list has not emitted yet, the skeleton is
    // shown. This keeps the size non-null for the `!!` below.
    when (if (dataState is ApiResult.Success && savedLocationSize == null) ApiResult.Loading else dataState) {
        is ApiResult.Loading -> {
            LocationDialogSkeleton(
                modifier = dialogSize,
                onBack = { onBackCallback() },
                isTablet = MarketUtils.isTabletDevice()
            )
        }

        is ApiResult.Success -> {
            val currentConditionsUIModel = dataState.dataOrNull()
            SaveLocationDialogInternal(
                locationData,
                currentConditionsUIModel as CurrentConditionsUIModel,
                dialogSize,
                MarketUtils.isTabletDevice(),
                savedLocationSize!!,
                {
                    // Back with an alert on opens the confirmation in back mode instead of
                    // leaving.
                    if (locationData.hasAnyAlertOn()) {
                        backToCurrentConditionsConfirmationDialog.value = true
                        isBackBeingHit.value = true
                    } else {
                        onBackCallback()
                    }
                },
                callbackDone@{ saveButtonTapped ->
                    if (saveButtonTapped) {
                        // A sort order of -1 means the location is not saved yet
                        if (locationData.sortOrder == -1) {
                            locationViewModel.addSaveLocation(locationData)
                        } else {
                            locationViewModel.updateSelectedLocation(locationData)
                        }
                        onDoneCallback()
                    } else {
                        // Skipping with an alert on asks first. Without one, the location is kept
                        // only as a recent location.
                        if (locationData.hasAnyAlertOn()) {
                            backToCurrentConditionsConfirmationDialog.value = true
                            isBackBeingHit.value = false
                        } else {
                            locationViewModel.addRecentLocation(locationData)
                            onDoneCallback()
                        }
                    }
                }
            )
        }

        is ApiResult.Error -> {
            RetryScreenView(MarketUtils.isTabletDevice(), true, { onBackCallback() }) {
                // Retry repeats the same fetch; the result arrives through the dataState flow
                // observed above.
                locationViewModel.getClickedLocation(locationData)
            }
        }

        else -> {}
    }

    // Runs during composition, so onDismiss(false) is called again on each recomposition while the
    // result is Success.
    if (dataState is ApiResult.Success) {
        onDismiss(false)
    }

    if (backToCurrentConditionsConfirmationDialog.value) {
        val dialogTitle = if (isBackBeingHit.value) {
            stringResource(id = R.string.back_to_search)
        } else {
            stringResource(id = R.string.skip_to_forecast)
        }
        val dialogMessage = stringResource(id = R.string.alert_not_saved)
        val confirmButtonTitle = stringResource(id = R.string.confirm)
        val destructiveButtonTitle = stringResource(id = R.string.dismiss)

        // Dismissing only closes the confirmation and leaves the save dialog showing. Confirming
        // follows the recorded path: back calls onBackCallback, while skip stores a recent
        // location and then finishes.
        ConfirmationDialog(
            title = dialogTitle,
            message = dialogMessage,
            positiveButton = confirmButtonTitle,
            negativeButton = destructiveButtonTitle,
            onDismiss = {
                backToCurrentConditionsConfirmationDialog.value = false
            },
            onConfirm = {
                backToCurrentConditionsConfirmationDialog.value = false
                if (isBackBeingHit.value) {
                    onBackCallback()
                } else {
                    locationViewModel.addRecentLocation(locationData)
                    onDoneCallback()
                }

            }
        )
    }
}
