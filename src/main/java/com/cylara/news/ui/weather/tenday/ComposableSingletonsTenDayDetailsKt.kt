/*
 * Holds ready-made composable lambdas for the ten-day details screen: empty placeholders, a sample
 * precipitation row and a header preview built from fake forecast data.
 */
package com.cylara.news.ui.weather.tenday

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import com.cylara.news.ui.compose.MockMarketUtils
import com.cylara.news.utils.MarketUtils
import com.nbcuni.telemundostation.tlmd48.R
import androidx.compose.ui.res.stringResource

/**
 * Accepts a list of any element type and draws nothing for it.
 */
val emptyListContent: @Composable (List<*>) -> Unit = { }

val emptyContent: @Composable () -> Unit = @Composable {
}

val precipitationRowLambda: @Composable () -> Unit = @Composable {
    Row(horizontalArrangement = Arrangement.Start) {
        // The card shows a fixed 50% value and uses the precipitation icon for both its icon and
        // value.
        ConditionsCard(
            TenDayConditionVM(
                label = stringResource(R.string.precipitation), iconRes = R.drawable.ic_precipitation, valueText = AnnotatedString(
                    "50%"), valueRes = R.drawable.ic_precipitation, conditionType = Condition.CONDTYPE_PRECIP)
        )
    }
}

val marketPreviewLambda: @Composable () -> Unit = @Composable {
    // Runs before DetailHeaderImp, so the header is composed with the mock market source already
    // set.
    MarketUtils.setSource(MockMarketUtils())
    DetailHeaderImp(0, fakeTenDayVmList(), {}, {})
}
