package com.cylara.news.news.ui.model.mapper

import android.content.Context
import com.cylara.news.model.Article
import com.cylara.news.network.model.Advertisement
import com.cylara.news.network.model.Breaking
import com.cylara.news.network.model.BreakingType
import com.cylara.news.network.model.Broadcast
import com.cylara.news.network.model.Contest
import com.cylara.news.network.model.Data
import com.cylara.news.network.model.Deescalating
import com.cylara.news.network.model.Gallery
import com.cylara.news.network.model.Header
import com.cylara.news.network.model.Kind
import com.cylara.news.network.model.Linkout
import com.cylara.news.network.model.LiveEvents
import com.cylara.news.network.model.Meta
import com.cylara.news.network.model.NewsFeedItem
import com.cylara.news.network.model.PodcastSection
import com.cylara.news.network.model.Post
import com.cylara.news.network.model.Section
import com.cylara.news.network.model.Size
import com.cylara.news.network.model.State
import com.cylara.news.network.model.Video
import com.cylara.news.network.model.VideoSection
import com.cylara.news.network.model.WebView
import com.cylara.news.news.ui.model.DeescalatingHeader
import com.cylara.news.news.ui.model.LiveGames
import com.cylara.news.news.ui.model.SectionHeader
import com.cylara.news.news.ui.model.VideoCarouselCta
import com.cylara.news.ui.model.Ads
import com.cylara.news.ui.model.CustomHtml
import com.cylara.news.ui.model.ListItemModel
import com.cylara.news.ui.model.LiveGamesViewModel
import com.cylara.news.ui.model.PodcastCarouselViewModel
import com.cylara.news.ui.model.VideoCarousel
import com.nbcuni.telemundostation.tlmd48.R

/**
 * Check if the post is a regular article, not a gallery, live stream or button
 */
fun isRegularArticlePost(post: Post): Boolean {
    // A null attributes object counts as neither live stream nor button, so such a post is regular
    // unless it is a Gallery.
    return post !is Gallery && post.attributes?.isLiveStream != true && post.attributes?.isButton != true
}

/**
 * Maps feed items to list rows. Which row an item becomes:
 * - a story (post, video, gallery, link-out, contest) becomes an Article card; the card layout is
 *   the size its attributes ask for, else the list's own card (see [cardLayout]);
 * - a header becomes a SectionHeader, a module a SectionHeader followed by its stories as small
 *   cards, a video carousel a SectionHeader, a VideoCarousel and its see-more VideoCarouselCta;
 * - a deescalating group becomes a DeescalatingHeader and its stories, a podcast carousel a
 *   PodcastCarouselViewModel, live events a LiveGames row, an advertisement an Ads placeholder and
 *   a web view item a CustomHtml row;
 * - alerts (breaking, broadcast) are in-app messages, not rows, except a war-top alert on the top
 *   news page, which the page shows in its dialog;
 * - anything else (text, score modules, schedules, unknown types) is dropped, and so is a module,
 *   carousel or row that has nothing to show.
 *
 * The mapper is a singleton used from the main and IO threads; the remembered lists are guarded.
 */
class ArticleMapper(private val context: Context) : IArticleMapper {

    /**
     * The lists rows are made for; each has its own cards.
     */
    private enum class Screen { TOP_NEWS, VIDEOS, SECTION, SEARCH }

    /**
     * The regular articles of the lists mapped last, by list key (endpoint, section id or query),
     * the most recent list last.
     */
    private val pagerLists = object : LinkedHashMap<String, MutableList<Article>>() {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, MutableList<Article>>?): Boolean =
            size > MAX_REMEMBERED_LISTS
    }

    override fun mapFeed(newsFeed: Data<NewsFeedItem>?, titleText: String?, endpoint: String): ArrayList<ListItemModel> {
        val rows = ArrayList<ListItemModel>()
        var leadShown = false
        newsFeed?.items.orEmpty().filterNotNull().forEach { item ->
            // Only the first story at the top level of the page is the lead, whatever comes before
            // it.
            val lead = !leadShown && item is Post && isRow(item, Screen.TOP_NEWS)
            if (lead) leadShown = true
            rows.addAll(mapItem(item, Screen.TOP_NEWS, titleText.orEmpty(), newsFeed?.meta, "", lead))
        }
        remember(endpoint, articlesOf(rows), reset = true)
        return rows
    }

    override fun mapInAppMessages(newsFeed: Data<NewsFeedItem>?): ArrayList<ListItemModel> {
        val rows = ArrayList<ListItemModel>()
        val listName = newsFeed?.meta?.name.orEmpty()
        newsFeed?.items.orEmpty().filterNotNull().forEach { item ->
            when (item) {
                is Breaking -> rows.add(toArticle(item, R.layout.layout_inapp_message_view, listName))
                is Broadcast -> rows.add(toArticle(item, R.layout.layout_inapp_message_lcb_card_view, listName))
                is LiveEvents -> liveGames(item)?.let { rows.add(it) }
                else -> {}
            }
        }
        return rows
    }

    override fun mapArticles(newsFeed: Data<NewsFeedItem>?, titleText: String?, endpoint: String): ArrayList<ListItemModel> {
        val rows = ArrayList<ListItemModel>()
        newsFeed?.items.orEmpty().filterNotNull().forEach { item ->
            rows.addAll(mapItem(item, Screen.VIDEOS, titleText.orEmpty(), newsFeed?.meta, "", false))
        }
        remember(endpoint, articlesOf(rows), reset = true)
        return rows
    }

    override fun mapArticles(article: Article): ArrayList<Article> = synchronized(pagerLists) {
        val list = pagerLists.values.reversed().firstOrNull { articles ->
            articles.any { it.id == article.id && it.networkObjectID == article.networkObjectID }
        }
        ArrayList(list.orEmpty())
    }

    override fun mapFeedItem(feedItem: NewsFeedItem, meta: Meta?, query: String?): ArrayList<ListItemModel> {
        val rows = ArrayList(mapItem(feedItem, Screen.SEARCH, query.orEmpty(), meta, "", false))
        remember(query.orEmpty(), articlesOf(rows), reset = (feedItem as? Post)?.isFirst == true)
        return rows
    }

    override fun mapItems(feedItem: NewsFeedItem, meta: Meta?, sectionId: String): ArrayList<ListItemModel> {
        // The pager marks the first story of the first page; it is the section's lead.
        val first = (feedItem as? Post)?.isFirst == true
        val rows = ArrayList(mapItem(feedItem, Screen.SECTION, meta?.name.orEmpty(), meta, sectionId, first))
        remember(sectionId, articlesOf(rows), reset = first)
        return rows
    }

    override fun map(post: Post, titleText: String, endpoint: String): Article {
        val article = toArticle(post, cardLayout(post, Screen.TOP_NEWS, lead = false, inModule = false), titleText)
        remember(endpoint, articlesOf(listOf(article)), reset = true)
        return article
    }

    /**
     * Whether the item is a story row of the screen: alerts are not, except a war-top alert on top
     * news.
     */
    private fun isRow(post: Post, screen: Screen): Boolean = when (post) {
        is Breaking -> screen == Screen.TOP_NEWS && breakingTypeOf(post) == BreakingType.WAR_TOP.name
        is Broadcast -> false
        else -> true
    }

    private fun mapItem(
        item: NewsFeedItem,
        screen: Screen,
        listName: String,
        meta: Meta?,
        adTag: String,
        lead: Boolean
    ): List<ListItemModel> = when (item) {
        is Post -> if (isRow(item, screen)) {
            listOf(toArticle(item, cardLayout(item, screen, lead, inModule = false), listName))
        } else {
            emptyList()
        }
        is Header -> item.title.orEmpty().let { title ->
            if (title.isEmpty()) emptyList() else listOf(SectionHeader(R.layout.section_header, title))
        }
        is Section -> {
            val title = item.title.orEmpty()
            val stories = stories(item.items, screen, title) { it }
            if (title.isEmpty() && stories.isEmpty()) {
                emptyList()
            } else {
                listOf(SectionHeader(R.layout.section_header, title, item.uri.orEmpty(), item.url.orEmpty())) + stories
            }
        }
        is VideoSection -> videoCarousel(item)
        is Deescalating -> {
            // Without the deescalating flag the group is continuing coverage, whose stories are
            // plain cards.
            val continuingCoverage = item.attributes?.deescalatingAlert != true
            val header = DeescalatingHeader(
                item.title.orEmpty(),
                item.eyebrow?.text.orEmpty(),
                item.uri.orEmpty(),
                item.url.orEmpty(),
                continuingCoverage
            )
            val stories = stories(item.items, screen, item.title.orEmpty()) { it.apply { isDeescalating = !continuingCoverage } }
            if (header.title.isEmpty() && stories.isEmpty()) emptyList() else listOf(header) + stories
        }
        is PodcastSection -> {
            val title = item.title.orEmpty()
            val episodes = stories(item.items, screen, title) { it }
            if (episodes.isEmpty()) emptyList() else listOf(PodcastCarouselViewModel(title, episodes))
        }
        is LiveEvents -> listOfNotNull(liveGames(item))
        is Advertisement -> listOf(ads(item, meta, adTag))
        is WebView -> item.attributes?.iFrame.orEmpty().let { html ->
            if (html.isEmpty()) emptyList() else listOf(CustomHtml(html, item.attributes?.height ?: 0))
        }
        else -> emptyList()
    }

    /**
     * The stories of a module as cards of the module; nested modules and alerts are dropped.
     */
    private fun stories(
        items: List<NewsFeedItem>?,
        screen: Screen,
        moduleName: String,
        finish: (Article) -> Article
    ): List<Article> = items.orEmpty().filterNotNull()
        .filterIsInstance<Post>()
        .filter { it !is Breaking && it !is Broadcast }
        .map { finish(toArticle(it, cardLayout(it, screen, lead = false, inModule = true), moduleName)) }

    /**
     * A header with the carousel's title and link, the row of videos and the see-more card that
     * opens the first of them; a carousel without videos shows nothing.
     */
    private fun videoCarousel(section: VideoSection): List<ListItemModel> {
        val title = section.title.orEmpty()
        val videos = section.items.orEmpty().filterNotNull()
            .map { toArticle(it, R.layout.content_card_video_carousel_item, title) }
        if (videos.isEmpty()) return emptyList()
        val rows = ArrayList<ListItemModel>()
        if (title.isNotEmpty()) rows.add(SectionHeader(R.layout.section_header, title, section.uri.orEmpty()))
        rows.add(VideoCarousel(videos))
        rows.add(VideoCarouselCta(title, videos.first()))
        return rows
    }

    private fun liveGames(liveEvents: LiveEvents): LiveGames? {
        val games = liveEvents.liveGames.orEmpty().filterNotNull()
        return if (games.isEmpty()) null else LiveGames(games.mapTo(ArrayList()) { LiveGamesViewModel(it) })
    }

    /**
     * A box ad of the feed: its unit is the feed's path, its targeting the feed's meta. Sizes
     * missing from the attributes fall back to the 300x250 box.
     */
    private fun ads(advertisement: Advertisement, meta: Meta?, adTag: String): Ads {
        val attributes = advertisement.attributes
        val width = attributes?.width?.takeIf { it > 0 } ?: BOX_AD_WIDTH
        val height = attributes?.height?.takeIf { it > 0 } ?: BOX_AD_HEIGHT
        return Ads(
            meta?.path.orEmpty(),
            width,
            height,
            attributes?.widthTablet?.takeIf { it > 0 } ?: width,
            attributes?.heightTablet?.takeIf { it > 0 } ?: height
        ).apply {
            sponsorId = meta?.sponsor?.id.orEmpty()
            context = meta?.context.orEmpty()
            path = meta?.path.orEmpty()
            section = meta?.section.orEmpty()
            subsection = meta?.subSection.orEmpty()
            tag = adTag
            fluidAd = attributes?.fluidAd == true
        }
    }

    /**
     * The card of a story: the video page shows large video cards, live streams get the live card,
     * search shows small cards; elsewhere the size the story asks for wins, then the lead card,
     * small cards inside modules and medium cards for the rest.
     */
    private fun cardLayout(post: Post, screen: Screen, lead: Boolean, inModule: Boolean): Int {
        val size = post.attributes?.size
        return when {
            screen == Screen.VIDEOS -> R.layout.content_card_video_large
            isLiveStream(post) -> R.layout.content_card_live_stream_item
            screen == Screen.SEARCH -> R.layout.content_card_small
            size != null -> when (size) {
                Size.SMALL -> R.layout.content_card_small
                Size.MEDIUM -> R.layout.content_card_medium
                Size.LARGE -> R.layout.content_card_large
                Size.XLARGE -> R.layout.content_card_xlarge
            }
            lead -> R.layout.content_card_xlarge
            inModule -> R.layout.content_card_small
            else -> R.layout.content_card_medium
        }
    }

    private fun isLiveStream(post: Post): Boolean =
        post.attributes?.isLiveStream == true || (post as? Video)?.isLiveStream == true

    /**
     * The kind of a story, from the feed or, for a kind the app has no constant for, from its type.
     */
    private fun kindOf(post: Post): Kind = post.kind ?: when (post) {
        is Breaking -> Kind.BREAKING
        is Broadcast -> Kind.BROADCAST
        is Video -> Kind.VIDEO
        is Gallery -> Kind.GALLERY
        is Linkout -> Kind.LINKOUT
        is Contest -> Kind.CONTEST
        else -> Kind.POST
    }

    /**
     * The breaking type of an alert; a missing or unknown type counts as BREAKING.
     */
    private fun breakingTypeOf(breaking: Breaking): String =
        BreakingType.values().firstOrNull { it.name == breaking.breakingType }?.name ?: BreakingType.BREAKING.name

    private fun toArticle(post: Post, layoutId: Int, listName: String): Article {
        val state = post.attributes?.state
        val image = post.featuredImage
        val video = post as? Video
        val breaking = post as? Breaking
        val breakingType = breaking?.let { breakingTypeOf(it) }
        return Article(
            post = post,
            layoutId = layoutId,
            title = post.title.orEmpty(),
            summary = post.summary.orEmpty(),
            subtitle = post.summary.orEmpty(),
            timeStamp = post.date?.text.orEmpty(),
            // A breaking story whose eyebrow marks it shows the breaking label in place of its
            // section.
            eyebrow = if (state == State.BREAKING_WITH_EYEBROW) {
                context.getString(R.string.breaking_news)
            } else {
                post.eyebrow?.text ?: post.section.orEmpty()
            },
            thumbnailImage = image?.smallUrl ?: image?.url.orEmpty(),
            imageUrl = image?.largeUrl ?: image?.url.orEmpty(),
            url = post.url ?: post.permalink.orEmpty(),
            id = post.id?.toIntOrNull() ?: 0,
            type = breakingType.orEmpty(),
            isDeescalating = post.attributes?.deescalatingAlert == true,
            eyebrowColor = if (state != null) R.color.article_eyebrow_breaking else R.color.article_eyebrow,
            kind = kindOf(post).name,
            leadVideoUri = post.leadVideo?.let { it.smilUrl ?: it.url }.orEmpty(),
            tagUri = breaking?.tagUri ?: post.eyebrow?.uri.orEmpty(),
            // An alert's state is its breaking type, so a war-top alert reads WAR_TOP.
            state = breakingType ?: state?.name.orEmpty(),
            size = post.attributes?.size?.name.orEmpty(),
            length = video?.duration?.takeIf { it > 0 } ?: video?.durationInMs ?: 0L,
            isLiveStream = isLiveStream(post),
            networkObjectID = post.networkObjectId.orEmpty(),
            isSponsored = !post.sponsor?.name.isNullOrEmpty(),
            sponsorName = post.sponsor?.name.orEmpty(),
            bylineDisplayNames = post.bylines.orEmpty().mapNotNull { it.displayName ?: it.name },
            publishDateString = post.publishedDate?.value.orEmpty(),
            updatedDateString = post.modifiedPublishDate?.value.orEmpty(),
            credit = image?.credit.orEmpty(),
            caption = image?.caption.orEmpty(),
            path = post.path.orEmpty(),
            tags = post.tags.orEmpty().joinToString(","),
            collections = post.collections.orEmpty().joinToString(","),
            actionName = listName,
            categories = post.categories.orEmpty(),
            isFirstPost = post.isFirst,
            breakingNewsText = when (breakingType) {
                null -> ""
                BreakingType.EXCLUSIVE.name, BreakingType.EXCLUSIVE_EYEBROW.name -> context.getString(R.string.exclusive_news)
                else -> context.getString(R.string.breaking_news)
            }
        ).apply {
            isEyeBrowClickable = shouldShowTag()
        }
    }

    /**
     * The articles of the rows, carousel videos in their place, in order.
     */
    private fun articlesOf(rows: List<ListItemModel>): List<Article> = rows.flatMap { row ->
        when (row) {
            is Article -> listOf(row)
            is VideoCarousel -> row.items
            else -> emptyList()
        }
    }

    /**
     * Keeps the regular articles of a list for the detail pager; a reset starts the list again,
     * otherwise a later page adds to it.
     */
    private fun remember(key: String, articles: List<Article>, reset: Boolean) {
        val regular = articles.filter { article -> article.post?.let { isRegularArticlePost(it) } == true }
        synchronized(pagerLists) {
            val list = if (reset) mutableListOf() else pagerLists.remove(key) ?: mutableListOf()
            list.addAll(regular)
            pagerLists.remove(key)
            pagerLists[key] = list
        }
    }

    companion object {
        private const val MAX_REMEMBERED_LISTS = 8
        private const val BOX_AD_WIDTH = 300
        private const val BOX_AD_HEIGHT = 250
    }
}
