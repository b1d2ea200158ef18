/*
 * Supplies the rows of a collection app widget from a news feed held in an in-memory cache.
 * onCreate and onDataSetChanged copy the cached feed's Post items into a local list while holding
 * a one-permit semaphore, and getViewAt reads its row from that list under the same semaphore.
 * Each row gets eyebrow text and colour, the title, a fill-in click intent that carries the post,
 * and a rounded thumbnail that Glide loads synchronously. getCount reports the list size, and item
 * ids are the row positions.
 */
package com.cylara.news.appwidget.news

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.cylara.news.network.api.cache.InMemoryCache
import com.cylara.news.network.model.NewsFeed
import com.cylara.news.network.model.Post
import com.cylara.news.network.model.State
import com.nbcuni.telemundostation.tlmd48.R
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit
import timber.log.Timber

class NewsWidgetRemoteViewsFactory(
    private val context: Context,
    intent: Intent,
    private val inMemoryCache: InMemoryCache<String, NewsFeed>,
) : RemoteViewsService.RemoteViewsFactory {

    /**
     * Falls back to INVALID_APPWIDGET_ID when the intent has no widget id; the shown code only
     * logs this value.
     */
    private val appWidgetId: Int = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
    /**
     * Shared by loadPosts, which replaces the contents, and getViewAt, which reads one entry; both
     * touch it only while holding the semaphore.
     */
    private val posts: ArrayList<Post> = arrayListOf()
    /**
     * A single permit, so replacing the list and reading a position cannot interleave.
     */
    private val semaphore = Semaphore(1)

    override fun onCreate() {
        Timber.d("onCreate: appWidgetId: $appWidgetId")
        loadPosts()
    }

    override fun onDataSetChanged() {
        Timber.d("onDataSetChanged:")
        loadPosts()
    }

    override fun hasStableIds(): Boolean = true

    override fun getViewAt(position: Int): RemoteViews {
        val view = RemoteViews(context.packageName, R.layout.layout_app_widget_news_medium_feed_item)

        // Waits at most three seconds for the permit that loadPosts holds while it swaps the list.
        semaphore.tryAcquire(3, TimeUnit.SECONDS)

        val post: Post

        try {
            // An empty list, for example before the cache has a feed, yields the bare row layout
            // with no text, image or click intent.
            if (posts.isEmpty()) {
                return view
            }

            post = posts[position]
        } finally {
            semaphore.release()
        }

        // Both breaking states get the same localized label and breaking colour. Every other post
        // uses its own eyebrow text, which may be null, in the normal eyebrow colour.
        val (textEyebrow, colorRes) = when {
            post.attributes?.state == State.BREAKING -> {
                context.getText(R.string.breaking).toString() to R.color.news_widget_eyebrow_breaking
            }
            post.attributes?.state == State.BREAKING_WITH_EYEBROW -> {
                context.getText(R.string.breaking).toString() to R.color.news_widget_eyebrow_breaking
            }
            else -> post.eyebrow?.text to R.color.news_widget_medium_text_eyebrow
        }

        view.setTextViewText(R.id.tv_news_widget_medium_eyebrow, textEyebrow)
        view.setTextColor(R.id.tv_news_widget_medium_eyebrow, context.getColor(colorRes))
        view.setTextViewText(R.id.tv_news_widget_medium_body, post.title)

        // The framework merges this fill-in intent with the collection's pending-intent template,
        // so only the per-row data and extras are set here.
        val clickIntent = Intent().apply {
            data = Uri.parse(post.link)
        }

        val extras = Bundle().apply {
            putString("com.cylara,news.appwidget.widget.type", "news")
            putString("com.cylara.news,appwidget.widget.size", "m")
            // Reported one-based: the first row, at position 0, is sent as 1.
            putInt("com.cylara.news.appwidget.widget.article.position", position + 1)
            putParcelable("com.cylara.news.appwidget.widget.selected.article", post)
        }

        clickIntent.putExtra("com.cylara.news.appwidget.extras", extras)

        view.setOnClickFillInIntent(R.id.rl_news_widget_medium_feed_item, clickIntent)

        val imageUrl = post.featuredImage?.url

        val sizePx = context.resources.getDimensionPixelSize(R.dimen.app_widget_news_medium_article_image_size)

        val cornerRadiusPx = context.resources.getDimensionPixelSize(R.dimen.app_widget_news_medium_article_image_corner_radius)

        try {
            // submit() returns a future, and get() blocks until the bitmap is decoded at sizePx by
            // sizePx with rounded corners. The request uses Glide's default HTTP timeout, and
            // getViewAt is allowed to do such blocking work.
            val future = Glide.with(context)
                .asBitmap()
                .load(imageUrl)
                .timeout(HttpGlideUrlLoader.TIMEOUT.defaultValue!!)
                .placeholder(R.drawable.app_widget_news_medium_img_loading)
                .error(R.drawable.app_widget_news_medium_img_loading)
                .override(sizePx, sizePx)
                .transform(RoundedCorners(cornerRadiusPx))
                .submit()

            view.setImageViewBitmap(R.id.iv_news_widget_medium_news_img, future.get())
        } catch (e: Exception) {
            // Any load failure, including a null url, shows the loading drawable
            // instead of an empty image.
            view.setImageViewResource(R.id.iv_news_widget_medium_news_img, R.drawable.app_widget_news_medium_img_loading)
        }

        return view
    }

    override fun onDestroy() {
        // Drops the copied posts when the host tears the factory down.
        posts.clear()
    }

    override fun getCount(): Int = posts.size

    /**
     * This allows for the use of a custom loading view which appears between the time that [RemoteViewsService.RemoteViewsFactory.getViewAt]
     * is called and returns. If null is returned, a default loading view will be used.
     * We use this loading view to show a loading indicator
     *
     * @return The RemoteViews representing the desired loading view.
     */
    override fun getLoadingView(): RemoteViews = RemoteViews(context.packageName, R.layout.layout_app_widget_news_medium_feed_loading_item)

    /**
     * @return The number of types of Views that will be returned by this factory.
     */
    override fun getViewTypeCount(): Int = 1

    /**
     * Ids are the positions themselves: row 0 has id 0, row 1 has id 1.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    private fun loadPosts() {
        // Reads the feed under a fixed cache key and keeps only Post items. When the entry, its
        // data or its items are missing, it returns early and the previous list stays as it was.
        val posts = inMemoryCache.get("/apps/mobile/v12/widget/news")?.data?.items?.filterIsInstance<Post>() ?: return

        // Clearing and refilling happen under the permit so that getViewAt never sees a
        // half-filled list.
        semaphore.acquire()

        this.posts.clear()
        this.posts.addAll(posts)

        semaphore.release()
    }
}
