/*
 * Renders an "available on" strip: a heading above a centered row of platform logos, one for each
 * sub item that has an image. FastAvailableOn works out a page width from the screen width and
 * splits it into equal logo slots. It passes each slot width to LoadPlatformLogos, which draws the
 * logo as an AsyncImage at that width and a fixed height. Nothing at all is drawn when the item
 * list is null.
 */
package com.cylara.news.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import com.cylara.news.network.model.FastAvailableOn
import com.cylara.news.network.model.SubItem
import com.cylara.news.ui.compose.theme.arthouseFontFamily
import com.nbcuni.telemundostation.tlmd48.R

@Composable
fun FastAvailableOn(fastAvailableOn: FastAvailableOn, isLargeDevice: Boolean) {

    val configuration = LocalConfiguration.current
    // On large devices this is the smaller of the screen width and fast_page_width. Other devices
    // use the full screen width.
    val pageWidth = if (isLargeDevice) {
        if (configuration.screenWidthDp.dp < dimensionResource(R.dimen.fast_page_width))
            configuration.screenWidthDp.dp
        else
            dimensionResource(R.dimen.fast_page_width)
    } else
        configuration.screenWidthDp.dp
    // Takes 96dp off the page width, then splits the rest into 6 slots on large devices or 5 on
    // others. For example, a 400dp phone gives (400 - 96) / 5 = 60.8dp per logo. On a phone the
    // 96dp equals the row's 16dp padding plus 16dp of box padding for each of five logos.
    val platformLogoWidth =
        ((pageWidth - 96.dp) / if (isLargeDevice) 6 else 5)

    val subList = fastAvailableOn.getItems()

    // A null list skips the heading, the row and the spacer. An empty list still draws the heading
    // over an empty row.
    if(subList != null) {
        Column(
            modifier = Modifier
                .wrapContentSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The font size is 20sp on large devices and 14sp otherwise. Both styles keep a 20sp
            // line height.
            Text(
                text = stringResource(R.string.available_on),
                modifier = Modifier.padding(
                    top = 40.dp,
                    bottom = dimensionResource(R.dimen.available_on_text_bottom_padding)
                ),
                color = colorResource(R.color.grey1),
                overflow = TextOverflow.Ellipsis,
                style = if (isLargeDevice) TextStyle(
                    fontWeight = FontWeight.Normal,
                    fontSize = 20.sp,
                    fontFamily = arthouseFontFamily,
                    lineHeight = 20.sp
                )
                else TextStyle(
                    fontWeight = FontWeight.Normal,
                    fontSize = 14.sp,
                    fontFamily = arthouseFontFamily,
                    lineHeight = 20.sp
                )
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = 8.dp, end = 8.dp),
                horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // Items whose image is null or empty are skipped and take no slot. The slot width
                // still comes from the fixed count of 5 or 6, not from the list size.
                subList.forEach { subItem ->
                    if(!subItem.getImage().isNullOrEmpty()) {
                        LoadPlatformLogos(subItem, platformLogoWidth)
                    }
                }
            }
            Spacer(modifier = Modifier.height(30.dp))
        }
    }
}

@Composable
fun LoadPlatformLogos(subItem: SubItem, platformLogoWidth: Dp) {
    // Each logo takes platformLogoWidth plus 8dp of padding on each side.
    Box(
        modifier =
            Modifier
                .padding(
                    start = 8.dp,
                    end = 8.dp
                )
        ,
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .width(platformLogoWidth)
                .height(dimensionResource(R.dimen.platform_logo_height)),
            verticalArrangement = androidx.compose.foundation.layout.Arrangement.Center,
        ) {
            // ContentScale.Fit keeps the logo's aspect ratio within the slot width. The
            // placeholder drawable shows in place of the image. A null name becomes an empty
            // content description.
            AsyncImage(
                model = subItem.getImage(),
                contentDescription = subItem.getName() ?: "",
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                placeholder = painterResource(id = R.drawable.placeholder),
                contentScale = ContentScale.Fit
            )
        }
    }
}
