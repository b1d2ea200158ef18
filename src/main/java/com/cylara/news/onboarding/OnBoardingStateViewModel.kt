/*
 * Turns the stored tag list into rows for the onboarding alert-selection screen, and passes
 * preference toggles on to the push tag manager. Each time the tag table emits, tags are split by
 * whether their name is "weather". Labels are copied by id from the manager's tag list. Header and
 * tag rows are then published inside an OnBoardingState, and the weather section is left out on
 * tablets. The config collected in init keeps teams current while the view model lives.
 */
package com.cylara.news.onboarding

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylara.news.config.IConfigDataStore
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.data.room.model.Tag
import com.cylara.news.network.ApiResult
import com.cylara.news.news.notifications.DataIndex
import com.cylara.news.news.notifications.PushNotificationTagsManager
import com.cylara.news.utils.MarketUtils
import com.nbcuni.telemundostation.tlmd48.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@HiltViewModel
class OnBoardingStateViewModel @Inject constructor(
    private val uaTagsManager: PushNotificationTagsManager,
    private val dataStore: IConfigDataStore,
    private val application: Application
) : ViewModel() {

    var teams: ArrayList<*>? = null

    private val tagDao =
        NbcRoomDatabase.getInstance().tagDao()

    init {
        viewModelScope.launch {
            // collectLatest drops work on an older config when a newer one arrives; teams stays
            // null until the first emission, and is set to null if a config has no teams.
            dataStore.observeConfig().collectLatest {
                teams = it?.configurations?.teams
            }
        }
    }

    val onBoardingLiveData: MediatorLiveData<OnBoardingState> = MediatorLiveData<OnBoardingState>().apply {
        addSource(tagDao.observeTags()) {
            val onBoardingItems = ArrayList<DataIndex>()
            // The true key holds weather tags and the false key holds all others; a key is missing
            // when no tag falls in that group, so the lookups below use safe calls.
            val topics = it.groupBy { tag -> tag.name == "weather" }

            // Type 1 rows are section headers, type 2 rows are tags.
            onBoardingItems.add(DataIndex(1, Tag().apply {
                label = application.getString(R.string.news)
            }))

            topics[false]?.forEach { tag ->
                tag.label = uaTagsManager.tagsList.firstOrNull { tag.id == it.id }?.label ?: ""
                onBoardingItems.add(DataIndex(2, tag))
            }

            if (!MarketUtils.isTablet()) {
                onBoardingItems.add(DataIndex(1, Tag().apply {
                    label = application.getString(R.string.weather)
                }))
                topics[true]?.forEach { tag ->
                    tag.label = uaTagsManager.tagsList.firstOrNull { tag.id == it.id }?.label ?: ""
                    onBoardingItems.add(DataIndex(2, tag))
                }
            }

            // Keeps the other fields of an existing state and replaces only the selection result;
            // the first emission builds a new state.
            value = value?.copy(alertSelectionState = ApiResult.Success(onBoardingItems))
                ?: OnBoardingState(alertSelectionState = ApiResult.Success(onBoardingItems))
        }
    }

    fun onPreferenceChange(tag: Tag, enabled: Boolean) {
        // The scope is not viewModelScope, so clearing the view model does not cancel an update
        // already started.
        CoroutineScope(Dispatchers.IO).launch {
            uaTagsManager.updatePreference(tag, enabled)
        }
    }
}
