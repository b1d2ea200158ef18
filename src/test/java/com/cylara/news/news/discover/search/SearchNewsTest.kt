/*
 * Walks the fragment tree of HomeActivity to reach the discover menu, then focuses its search bar
 * to open the search page. It submits a query through the editor action and checks the result
 * count and first headline. The query is also read back from the Room recent-search table. Closing
 * the search and reopening it must show that query, alone, in the recent-search list.
 */
package com.cylara.news.news.discover.search

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.cylara.news.AppTestRunner
import com.cylara.news.HomeActivity
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.launchHome
import com.cylara.news.settle
import com.cylara.news.visibleTexts
import com.nbcuni.telemundostation.tlmd48.R
import contentserver.ContentServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The search bar of the discover menu opens the news search; a query lists the stand-in's
 * results under their count, is kept as a recent search, and shows among the recent searches when
 * the search is opened again.
 */
@RunWith(AppTestRunner::class)
class SearchNewsTest {

    private val server = ContentServer.start(System.getProperty("content.port", "8777").toInt())

    @After
    fun stopServer() {
        server.stop()
    }

    /** The discover menu, the start screen of the home shell's search overlay. */
    private fun HomeActivity.discover(): Fragment {
        // The chain is the home container's NavHostFragment, its current page, then that page's
        // search container and its current page. Any change in that nesting breaks the lookup.
        val home = (supportFragmentManager.findFragmentById(R.id.homeContainer) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!
        return home.childFragmentManager.findFragmentById(R.id.search)!!.childFragmentManager.primaryNavigationFragment!!
    }

    /** Focuses the discover menu's search bar as a tap on it does; the news search opens in its place. */
    private fun HomeActivity.openSearch(): View {
        discover().requireView().findViewById<EditText>(R.id.searchView)!!.requestFocus()
        // The search page is found under the tag SearchNewsFragment in the discover menu's child
        // manager. The wait ends once its view exists.
        settle(5) { discover().childFragmentManager.findFragmentByTag("SearchNewsFragment")?.view != null }
        return discover().childFragmentManager.findFragmentByTag("SearchNewsFragment")!!.requireView()
    }

    @Test
    fun aSearchListsItsResultsAndKeepsTheQuery() {
        val home = launchHome()
        settle(30) { visibleTexts(home.window.decorView).contains("Noticias de hoy") }
        home.findViewById<View>(R.id.discoverIcon)!!.performClick()
        settle(10) { visibleTexts(home.window.decorView).contains("Tendencias") }

        val search = home.openSearch()
        val field = search.findViewById<EditText>(R.id.searchView)!!
        field.setText("calor")
        // The editor action runs the search as the keyboard's search key would, with no key
        // events.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val first = "Pronóstico del tiempo: semana calurosa con tormentas aisladas"
        settle(20) { visibleTexts(search).contains(first) }
        val results = visibleTexts(search)
        assertTrue(results.toString(), results.containsAll(listOf("3 resultados", first)))
        // The DAO is called on the IO dispatcher and blocked on, so the read finishes before the
        // assertion. The list must be exactly the one query.
        val stored = runBlocking(Dispatchers.IO) { NbcRoomDatabase.getInstance().recentSearchDao().getAll() }
        assertEquals(listOf("calor"), stored.map { it.text })

        // Closing returns to the discover menu, whose Tendencias heading the wait looks for.
        search.findViewById<View>(R.id.closeIcon)!!.performClick()
        settle(5) { visibleTexts(home.window.decorView).contains("Tendencias") }
        val recent = home.openSearch().findViewById<View>(R.id.recentSearchList)!!
        settle(5) { visibleTexts(recent).isNotEmpty() }
        // The recent list must show only the query's text.
        assertEquals(listOf("calor"), visibleTexts(recent))
    }
}
