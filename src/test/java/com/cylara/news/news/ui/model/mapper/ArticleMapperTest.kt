/*
 * Fetches feeds from a local content server through ApiClient, runs them through ArticleMapper,
 * and compares one-line descriptions of the resulting rows with exact expected lists. The server,
 * client and mapper are rebuilt before each test, so mapper state does not carry from one test to
 * the next. Feeds are fetched with runBlocking on the IO dispatcher, and layouts are compared by
 * resource entry name. One test builds a feed by hand to check which item types survive mapping.
 */
package com.cylara.news.news.ui.model.mapper

import android.app.Application
import com.cylara.news.model.Article
import com.cylara.news.network.api.ApiClient
import com.cylara.news.network.model.Advertisement
import com.cylara.news.network.model.Breaking
import com.cylara.news.network.model.Data
import com.cylara.news.network.model.Header
import com.cylara.news.network.model.Meta
import com.cylara.news.network.model.NewsFeedItem
import com.cylara.news.network.model.Post
import com.cylara.news.network.model.Text
import com.cylara.news.news.ui.model.SectionHeader
import com.cylara.news.news.ui.model.VideoCarouselCta
import com.cylara.news.ui.model.Ads
import com.cylara.news.ui.model.ListItemModel
import com.cylara.news.ui.model.VideoCarousel
import com.nbcuni.telemundostation.tlmd48.R
import contentserver.ContentServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The rows the mapper makes of the content stand-in's feeds: which item becomes which row, what is
 * dropped, in which order, and which articles the detail pager pages through.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ArticleMapperTest {

    private lateinit var server: ContentServer
    private lateinit var apiClient: ApiClient
    private lateinit var mapper: ArticleMapper

    @Before
    fun startServer() {
        server = ContentServer.start(System.getProperty("content.port", "8777").toInt())
        val context = RuntimeEnvironment.getApplication()
        apiClient = ApiClient(context, server.baseUrl(), "", "")
        mapper = ArticleMapper(context)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /**
     * Blocks on the IO dispatcher until the feed arrives; both !! throw if the call yields no
     * response or no data.
     */
    private fun feed(path: String): Data<NewsFeedItem> = runBlocking(Dispatchers.IO) {
        apiClient.nbcApiService.getNewsFeedByUrl(server.baseUrl() + path)!!.data!!
    }

    /**
     * One line per row: headers by title, cards by id and layout, other rows by class.
     */
    private fun describe(rows: List<ListItemModel>): List<String> = rows.map { row ->
        when (row) {
            is SectionHeader -> "header ${row.title} ${row.uri}"
            is Article -> "${row.kind} ${row.networkObjectID} ${layoutName(row.layoutId)}"
            is VideoCarousel -> "carousel " + row.items.joinToString(",") { it.networkObjectID }
            is VideoCarouselCta -> "more ${row.moduleName} ${row.videoArticle.networkObjectID}"
            else -> row.javaClass.simpleName
        }
    }

    /**
     * Turns a layout id into its entry name, for example content_card_medium, so expectations do
     * not depend on generated resource ids.
     */
    private fun layoutName(id: Int) = RuntimeEnvironment.getApplication().resources.getResourceEntryName(id)

    @Test
    fun topNewsLeadStoryModulesAndCardsKeepTheFeedOrder() {
        val rows = mapper.mapFeed(feed("apps/mobile/v12/feed/top-news"), "Lo más importante", "top-news")

        // The expected order mirrors the feed. The lead story 1008 gets the xlarge card and the
        // items after it get medium cards. After the Deportes header, its stories get small cards
        // while the gallery keeps a medium one. The first header has no uri, which leaves a
        // trailing space.
        assertEquals(
            listOf(
                "header Noticias de hoy ",
                "POST 1008 content_card_xlarge",
                "VIDEO 2005 content_card_medium",
                "POST 1001 content_card_medium",
                "BREAKING 5003 content_card_medium",
                "header Deportes noticias://term/deportes",
                "POST 1005 content_card_small",
                "POST 1006 content_card_small",
                "VIDEO 2002 content_card_small",
                "GALLERY 3002 content_card_medium"
            ),
            describe(rows)
        )
        // A story whose eyebrow marks it as breaking shows the breaking label, not a section link.
        val lead = rows[1] as Article
        assertEquals("Última hora", lead.eyebrow)
        assertTrue(!lead.shouldShowTag())
        // Story 1001, the third row, is not a breaking story, so it carries its section link as
        // tagUri.
        assertEquals("noticias://term/noticias-locales", (rows[3] as Article).tagUri)
    }

    @Test
    fun videoPageShowsTheCarouselWithItsSeeMoreAndLargeVideoCards() {
        // The carousel holds videos 2002 and 2004 under the Lo más visto header, and a see-more
        // row points at 2002. After that, every feed video follows as a large video card,
        // including the two already shown in the carousel.
        val rows = mapper.mapArticles(newsFeed = feed("apps/mobile/v12/feed/videos"), titleText = "Videos", endpoint = "videos")

        assertEquals(
            listOf(
                "header Lo más visto noticias://tab/video?filter=video",
                "carousel 2002,2004",
                "more Lo más visto 2002",
                "VIDEO 2005 content_card_video_large",
                "VIDEO 2001 content_card_video_large",
                "VIDEO 2003 content_card_video_large",
                "VIDEO 2002 content_card_video_large",
                "VIDEO 2004 content_card_video_large"
            ),
            describe(rows)
        )
    }

    @Test
    fun alertsAreInAppMessagesNotRows() {
        val breaking = feed("apps/mobile/v12/breaking")

        val messages = mapper.mapInAppMessages(breaking).filterIsInstance<Article>()
        // The breaking feed yields three in-app messages in feed order; the broadcast one has no
        // type text, so its line ends in a space.
        assertEquals(listOf("BREAKING BREAKING", "BROADCAST ", "BREAKING EXCLUSIVE"), messages.map { "${it.kind} ${it.type}" })
        // The first message's tagUri is the content link of article 1001, the article its banner
        // tap opens.
        assertEquals("noticias://content/1001", messages.first().tagUri)
        // The same feed mapped as a list yields no article rows, so an alert never shows both as a
        // banner and as a row.
        assertTrue(mapper.mapFeed(breaking, "Alertas", "breaking").none { it is Article })
        // Of the top-news feed only its war-top alert is one.
        assertEquals(listOf("5003"), mapper.mapInAppMessages(feed("apps/mobile/v12/feed/top-news")).map { (it as Article).networkObjectID })
    }

    @Test
    fun detailPagerPagesThroughTheRegularArticlesOfTheListOpenedFrom() {
        val rows = mapper.mapFeed(feed("apps/mobile/v12/feed/top-news"), "Lo más importante", "top-news")
        // Maps the video feed after top news, so the pager check below proves paging follows the
        // list the opened article came from, not the most recently mapped one.
        mapper.mapArticles(feed("apps/mobile/v12/feed/videos"), "Videos", "videos")
        val opened = rows.filterIsInstance<Article>().first { it.networkObjectID == "1001" }

        // The gallery is left out: it opens its own screen.
        assertEquals(
            listOf("1008", "2005", "1001", "5003", "1005", "1006", "2002"),
            mapper.mapArticles(opened).map { it.networkObjectID }
        )
        // An article that belongs to no mapped list gets an empty page list.
        assertTrue(mapper.mapArticles(Article(id = 42, networkObjectID = "42")).isEmpty())
    }

    @Test
    fun warTopAlertAndAdsStayWhileTextAndEmptyHeadersAreDropped() {
        // In this hand-built feed the Text and the empty Header must vanish. The WAR_TOP breaking
        // item leads as an xlarge card, the advertisement becomes an Ads row, and the post becomes
        // a medium card.
        val warTop = Breaking().apply {
            id = "5003"
            networkObjectId = "5003"
            title = "Cobertura especial"
            breakingType = "WAR_TOP"
        }
        val story = Post().apply { id = "1001"; networkObjectId = "1001"; title = "Nota" }
        val feed = Data<NewsFeedItem>(
            meta = Meta(path = "/top-news", context = "top-news"),
            items = listOf(Text(), Header(), warTop, Advertisement(), story)
        )

        val rows = mapper.mapFeed(feed, "Lo más importante", "top-news")

        assertEquals(listOf("BREAKING 5003 content_card_xlarge", "Ads", "POST 1001 content_card_medium"), describe(rows))
        assertEquals("WAR_TOP", (rows[0] as Article).state)
        val ads = rows[1] as Ads
        // The ad unit is the feed meta's path, with a 300 by 250 size.
        assertEquals(listOf("/top-news", "300", "250"), listOf(ads.adUnitId, ads.width.toString(), ads.height.toString()))
        assertEquals(R.layout.layout_box_ad, ads.layoutId)
    }
}
