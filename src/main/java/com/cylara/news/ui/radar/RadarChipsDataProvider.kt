/*
 * Supplies an empty list of RadarChipInfo samples as Compose preview parameters.
 */
package com.cylara.news.ui.radar

import androidx.compose.ui.tooling.preview.datasource.CollectionPreviewParameterProvider

class RadarChipsDataProvider : CollectionPreviewParameterProvider<RadarChipInfo>(emptyList())
