/*
 * Builds a full-screen weather onboarding flow in Jetpack Compose: a cropped background image, a
 * transparent-to-blue gradient overlay, a close button, a horizontal pager of illustrated pages,
 * and a bottom navigation bar. WeatherOnboarding owns the pager state and a coroutine scope. It
 * passes the pager's current page down to BottomBarView and gets back and next clicks as
 * callbacks, which animate the pager one page either way. Page content is read from
 * onboardingItems by the pager's page number, so the number of pages and the number of dots both
 * follow that list's size. Closing is left to the caller's onClose.
 */
package com.cylara.news.ui.settings

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cylara.news.ui.compose.text.heading3
import com.cylara.news.ui.compose.text.heading4
import com.cylara.news.ui.compose.theme.BodyLarge
import com.cylara.news.ui.compose.theme.heading1
import com.nbcuni.telemundostation.tlmd48.R

import kotlinx.coroutines.launch

/**
 * Draws the bottom navigation for the pager. On page 0 it shows only a centered start button. On
 * later pages it shows back, a row of page dots and next, spread across the row. It keeps no state
 * of its own, and each click goes straight to onBack or onNext.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BottomBarView(pageCount: Int, currentPage: Int, onBack: () -> Unit, onNext: () -> Unit) {

    val maxPage = pageCount - 1
    // ratio is the current page's position relative to the last index; with 4 pages, maxPage is 3
    // and page 2 gives 0.667.
    val ratio = currentPage.toFloat() / maxPage

    // Picks which dot is drawn at 2dp instead of 6dp. With 4 pages, page 2 (0.667) and page 3
    // (1.0) fall in 0.6..1.0 and pick dot 1, while page 1 (0.333) picks dot 3, the last one.
    val baseActivePage = if (ratio in 0.6.toFloat()..1.0.toFloat()) 1 else maxPage

    // The arrangement matches the branch below: one centered button on the first page, and three
    // spaced slots on the rest.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .padding(start = 16.dp, end = 16.dp, bottom = 42.dp)
            .height(48.dp),
        horizontalArrangement = if(currentPage == 0) Arrangement.Center else Arrangement.SpaceBetween
    ) {

        // The first page gets a single wide start button that advances to page 1, instead of back
        // and next controls.
        if(currentPage == 0) {
            Box(modifier = Modifier.width(width = 279.dp).fillMaxHeight()
                .background(color = colorResource(id = R.color.linkLight),
                    shape = RoundedCornerShape(24.dp))
                .clickable { onNext.invoke() },
                contentAlignment = Alignment.Center){
                heading4(text = stringResource(R.string.start),
                    color = colorResource(id = com.taboola.android.R.color.white))
            }
        } else {
            // The outlined back button is only composed from page 1 on, so onBack never fires from
            // page 0.
            Box(
                modifier = Modifier.border(width = 1.dp,color = colorResource(id = com.taboola.android.R.color.white),
                    shape = RoundedCornerShape(24.dp))
                    .clickable { onBack.invoke() }
                    .height(48.dp)
                    .width(width = 105.dp),
                contentAlignment = Alignment.Center) {

                heading3(
                    text = stringResource(R.string.back), color = colorResource(id = com.taboola.android.R.color.white)
                )
            }

            Box(modifier = Modifier.fillMaxHeight(), contentAlignment = Alignment.Center) {
                Row(horizontalArrangement = Arrangement.spacedBy(3.dp), verticalAlignment = Alignment.CenterVertically) {
                    // Loops over every page but skips page 0, so pageCount pages give pageCount -
                    // 1 dots, and dot n stands for page n.
                    repeat(pageCount) { page ->
                        // No dot is drawn for the first page
                        if (page != 0) {
                            // The current page's dot is white and the others are grey. Dot size is
                            // chosen separately, from baseActivePage rather than currentPage.
                            val color = if (page == currentPage) {
                                colorResource(id = com.taboola.android.R.color.white)
                            } else {
                                colorResource(id = R.color.grey5)
                            }

                            Box(
                                modifier = Modifier
                                    .size(if(baseActivePage== page) 2.dp else  6.dp)
                                    .background(
                                        color = color,
                                        shape = CircleShape
                                    )
                            )
                        }
                    }
                }
            }

            // On the last page the next button is made fully transparent rather than removed. It
            // still takes its 105dp slot, so the dots stay between the two outer slots under
            // SpaceBetween.
            Box(modifier = Modifier.alpha(if(currentPage == maxPage) 0.0F else 1.0F)
                .clickable { onNext.invoke() }
                .background(color = colorResource(id = R.color.linkLight),
                    shape = RoundedCornerShape(24.dp))
                .height(48.dp).width(width = 105.dp),
                contentAlignment = Alignment.Center){
                    heading3(text = stringResource(R.string.next_page),
                        color = colorResource(id = com.taboola.android.R.color.white))
            }
        }
    }
}

/**
 * Fills its area with a vertical gradient from fully transparent at the top to the blue tint at
 * 90% opacity at the bottom. An endY of infinity makes the gradient run to the bottom edge of the
 * drawn size.
 */
@Composable
fun WeatherOverlayView() {
    val colors = listOf(
        Color.White.copy(alpha = 0f), // top: transparente
        Color(0xFF436F92).copy(alpha = 0.90f)  // bottom: 90% de opacidad
    )

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                brush = Brush.verticalGradient(
                    colors = colors,
                    endY = Float.POSITIVE_INFINITY
                )
            )
    )
}

/**
 * Shows one onboarding page: a 211dp-high image, an 82dp gap, then a centered white title and
 * description, all read from onboardingItems at index. index must be a valid position in that
 * list, and WeatherOnboarding only passes pager pages from 0 until its size.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun WeatherContentView(index: Int) {
    val items = onboardingItems
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top) {

        Image(painter = painterResource(id = items[index].drawableId), contentDescription = "",
            modifier = Modifier.height(211.dp).fillMaxWidth())
    }

    // This function emits its children without a wrapper of its own, so this spacer and both
    // columns are stacked by the caller's Column, here the pager page.
    Spacer(modifier = Modifier.height(82.dp))

    Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.Top) {

        Text(
            text = stringResource(id = items[index].title),
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(id = com.taboola.android.R.color.white),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.heading1
        )

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = stringResource(id = items[index].description),
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(id = com.taboola.android.R.color.white),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.BodyLarge
        )
    }


}

/**
 * Places a 75 by 30dp close pill at the top right of its row and calls onClose when it is tapped.
 */
@Composable
fun TopCloseView(onClose: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp, end = 16.dp),
        horizontalArrangement = Arrangement.End
    ) {

        // Remembered so the same interaction source survives recomposition. With indication set to
        // null, the pill shows no ripple when pressed.
        val interactionSource = remember { MutableInteractionSource() }

        Box(
            modifier = Modifier
                .background(
                    color = colorResource(id = R.color.overlay20), shape = RoundedCornerShape(24.dp)
                )
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onClose
                )
                .height(30.dp)
                .width(width = 75.dp), contentAlignment = Alignment.Center
        ) {
            heading4(
                text = stringResource(R.string.close_page),
                color = colorResource(id = com.taboola.android.R.color.white)
            )
        }
    }
}

/**
 * Stacks the screen's layers in one Box, where later children draw on top: background image,
 * gradient overlay, the close-and-pager column, then the bottom bar aligned bottom-end. The pager
 * and the bar share the current page through pagerState and the page count through items.size.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun WeatherOnboarding(onClose: () -> Unit) {
    val items = onboardingItems
    // The pager state reads its page count through this lambda; here it is the size of
    // onboardingItems.
    val pagerState = rememberPagerState(pageCount = { items.size })
    // animateScrollToPage is a suspending call, so the click callbacks launch it in this scope,
    // which is tied to the composition.
    val scope = rememberCoroutineScope()


    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.BottomEnd
    ) {

        Image(
            painter = painterResource(id = R.drawable.ic_background_weather),
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        WeatherOverlayView()

        // statusBarsPadding keeps the close button below the status bar, while the background
        // image and overlay still fill the screen behind it.
        Column(modifier = Modifier.fillMaxSize().statusBarsPadding(), verticalArrangement = Arrangement.Top) {


            TopCloseView(onClose)

            HorizontalPager(
                state = pagerState

            ) {
                page ->
                Column(verticalArrangement = Arrangement.Top)
                {
                    // Weights 1 and 2 split the page's free vertical space, with one third above
                    // the content and two thirds below.
                    Spacer(Modifier.weight(1f))
                    WeatherContentView(index = page)
                    Spacer(Modifier.weight(2f))
                }
            }
        }
        // Drawn after the column so it lies over the lower part of the pager; BottomBarView adds
        // its own navigation bar padding.
        BottomBarView(pageCount =  items.size, currentPage = pagerState.currentPage, onBack = {
            scope.launch {
                // The back button only exists from page 1 on, so this target is at least 0.
                pagerState.animateScrollToPage(pagerState.currentPage - 1) // Vuelve a la página anterior
            }
        },
            onNext = {
                scope.launch {
                    pagerState.animateScrollToPage(pagerState.currentPage + 1)
                }
            })
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Preview
@Composable
fun PreviewCard() {
    val items = onboardingItems

    WeatherOnboarding(onClose = {})
}
