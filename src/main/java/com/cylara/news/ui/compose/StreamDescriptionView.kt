/*
 * Renders an optional title above an optional body as a padded, top-aligned column of grey text;
 * each part is drawn only when its value is non-null, so either, both or neither may appear.
 */
package com.cylara.news.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.cylara.news.network.model.Header
import com.cylara.news.ui.compose.theme.BodyLarge
import com.cylara.news.ui.compose.theme.heading2
import com.nbcuni.telemundostation.tlmd48.R
import com.cylara.news.network.model.Text as NetworkText

@Composable
fun SetStreamDescription(header: Header?, text: NetworkText?) {
	Column(modifier = Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.Top) {
		header?.title?.let {
			Text(
				text = it,
				color = colorResource(id = R.color.grey1),
				style = MaterialTheme.typography.heading2
			)
			// The gap follows only a shown title, so a lone body starts flush at the top.
			Spacer(modifier = Modifier.height(10.dp))
		}

		// The body uses BodyLarge instead of heading2; a null text or null body draws nothing.
		text?.body?.let {
			Text(
				text = it,
				color = colorResource(id = R.color.grey1),
				style = MaterialTheme.typography.BodyLarge
			)
		}
	}
}
