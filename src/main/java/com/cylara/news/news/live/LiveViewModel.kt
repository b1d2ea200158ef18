/*
 * Passes the daemon's schedule flow straight through to the UI and forwards refresh requests to
 * the daemon.
 */
package com.cylara.news.news.live

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylara.news.data.util.WatchScheduleDaemon
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class LiveViewModel @Inject constructor(
    private val daemon: WatchScheduleDaemon,
) : ViewModel() {
    val scheduleFlow = daemon.fastGuideFlow
    fun refreshSchedule() {
        // Runs in viewModelScope, so a refresh still in progress is cancelled when the view model
        // is cleared.
        viewModelScope.launch {
            daemon.refreshSchedule()
        }
    }

}
