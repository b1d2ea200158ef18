/*
 * Holds the ten-day forecast list and the user's selected day, and turns that selection into a
 * list of condition rows. setWeatherViewModel must be called first: it starts copying each
 * forecast result from the given ComposeWeatherViewModel into forecasts, or null when a result
 * carries no data. setSelectedForecastIdx reads the current list and pushes an index/day pair, or
 * null, into a replayed shared flow exposed as selectedForecastState. conditionsFlow, built on
 * first access, maps each non-null selection to one condition view model per Condition.
 */
package com.cylara.news.ui.weather.tenday

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylara.news.PreferenceStorage
import com.cylara.news.network.dataOrNull
import com.cylara.news.ui.forecast.ForecastUiModel
import com.cylara.news.ui.weather.tenday.Condition.CONDTYPE_AD
import com.cylara.news.ui.weather.tenday.Condition.CONDTYPE_FEELSLIKE
import com.cylara.news.ui.weather.tenday.Condition.CONDTYPE_HUMIDITY
import com.cylara.news.ui.weather.tenday.Condition.CONDTYPE_MOON
import com.cylara.news.ui.weather.tenday.Condition.CONDTYPE_PRECIP
import com.cylara.news.ui.weather.tenday.Condition.CONDTYPE_SUNSET
import com.cylara.news.ui.weather.tenday.Condition.CONDTYPE_UV
import com.cylara.news.ui.weather.tenday.Condition.CONDTYPE_WIND
import com.cylara.news.utils.MarketUtils
import com.cylara.news.viewmodel.ComposeWeatherViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch

@HiltViewModel
class TenDayViewModel @Inject constructor(
    @param:ApplicationContext val appcontext: Context,
    val preference: PreferenceStorage
) : ViewModel() {
    /**
     * Assigned only by setWeatherViewModel; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var weatherVM: ComposeWeatherViewModel

    /**
     * replay = 1 keeps the latest selection so a collector that subscribes later still receives
     * it.
     */
    private val selectedForecastFlow = MutableSharedFlow<Pair<Int, TenDayVM>?>(replay = 1)

    /**
     * Upstream collection stops 5 seconds after the last subscriber leaves; the initial null means
     * nothing is selected.
     */
    val selectedForecastState: StateFlow<Pair<Int, TenDayVM>?> = selectedForecastFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    // An index of -1 clears the selection
    fun setSelectedForecastIdx(index: Int) {
        viewModelScope.launch {
            // first() on a StateFlow returns its current value at once; a null list makes this
            // call a no-op. The index must lie inside the list, e.g. index 3 of ten items picks
            // the fourth day.
            val forecastList = forecasts.first() ?: return@launch
            val pair = if (index == -1) null else Pair(index, forecastList[index])
            selectedForecastFlow.emit(pair)
        }
    }

    /**
     * Starts as an empty list rather than null, so until data arrives any index other than -1 is
     * out of range.
     */
    private val mutableForecasts = MutableStateFlow<List<TenDayVM>?>(emptyList())
    val forecasts: StateFlow<List<TenDayVM>?> = mutableForecasts

    /**
     * The lazy delegate means the eagerly started collection begins only when this property is
     * first read, and from then on it stays subscribed for the life of viewModelScope. A cleared
     * (null) selection emits nothing, so the previous conditions remain.
     */
    val conditionsFlow: StateFlow<List<TenDayConditionVM>> by lazy {
        flow {
            selectedForecastState
                .collect { pair ->
                    val (_, selectedForecast) = pair ?: return@collect
                    selectedForecast ?: return@collect
                    // Tablets use this fixed order. Other devices use every
                    // Condition in declaration order.
                    val conditions = (if (MarketUtils.isTabletDevice())
                        listOf(
                            CONDTYPE_PRECIP,
                            CONDTYPE_FEELSLIKE,
                            CONDTYPE_SUNSET,
                            CONDTYPE_HUMIDITY,
                            CONDTYPE_WIND,
                            CONDTYPE_AD,
                            CONDTYPE_UV,
                            CONDTYPE_MOON
                        )
                    else
                        Condition.entries).map {
                        TenDayConditionVM.mapTenDayVMToConditionVM(selectedForecast, it, appcontext)
                    }
                    emit(conditions)
                }
        } .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    }

    fun setWeatherViewModel(weatherViewModel: ComposeWeatherViewModel) {
        weatherVM = weatherViewModel
        viewModelScope.launch {
            weatherVM
                .forecastFlow
                .collectLatest { apiResults ->
                    val tenDayList = (apiResults.dataOrNull() as ForecastUiModel?)?.tenDayConditionVM
                    // collectLatest drops work for an older result when a newer one arrives.
                    mutableForecasts.emit(tenDayList)
                }
        }
    }
}
