/*
 * Builds a loading placeholder that fills its parent, inset by 16 dp. It has a 122 by 25 dp
 * shimmer bar and a centered row of five 106 by 32 dp shimmer cards. fillMaxSize gives the column
 * spare height, and SpaceBetween then pins the bar to the top and the row to the bottom. The cards
 * take their content from the stored lambdas WeatherShimmerLambda6 and WeatherShimmerLambda7
 * rather than from new lambdas.
 */
package com.cylara.news.ui.weather

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val WeatherShimmerLambda8: @Composable (() -> Unit) =
    @Composable {
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(16.dp),
            verticalArrangement = Arrangement.SpaceBetween,
        ) {
            ShimmerBasicCard(
                modifier = Modifier.size(width = 122.dp, height = 25.dp),
                content = WeatherShimmerLambda6,
            )
            // wrapContentWidth with CenterHorizontally centers the row. Five 106 dp cards plus
            // four 6 dp gaps need 554 dp.
            Row(
                modifier =
                    Modifier
                        .wrapContentWidth()
                        .align(alignment = Alignment.CenterHorizontally),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                // The 100 dp radius is larger than half the 32 dp height.
                ShimmerBasicCard(
                    modifier = Modifier.size(width = 106.dp, height = 32.dp),
                    cornerRadius = 100.dp,
                    content = WeatherShimmerLambda7,
                )
                ShimmerBasicCard(
                    modifier = Modifier.size(width = 106.dp, height = 32.dp),
                    cornerRadius = 100.dp,
                    content = WeatherShimmerLambda7,
                )
                ShimmerBasicCard(
                    modifier = Modifier.size(width = 106.dp, height = 32.dp),
                    cornerRadius = 100.dp,
                    content = WeatherShimmerLambda7,
                )
                ShimmerBasicCard(
                    modifier = Modifier.size(width = 106.dp, height = 32.dp),
                    cornerRadius = 100.dp,
                    content = WeatherShimmerLambda7,
                )
                ShimmerBasicCard(
                    modifier = Modifier.size(width = 106.dp, height = 32.dp),
                    cornerRadius = 100.dp,
                    content = WeatherShimmerLambda7,
                )
            }
        }
    }
