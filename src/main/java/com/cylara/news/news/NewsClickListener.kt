/*
 * Handles clicks for several screens from one View.OnClickListener and chooses the behaviour by
 * kind. Each branch casts owner, payload and extra to the types it expects. Kind 0 sends a
 * top-navigation analytics event when a different tab is clicked. Kind 1 records a settings click
 * and opens the OneTrust preference center. Kind 2 and every other value build a Bundle from the
 * clicked preference item and show a dialog fragment. The constructor arguments must match the
 * kind, and a mismatch only shows up as a ClassCastException when the view is clicked.
 */
package com.cylara.news.news

import vendor.purposes.k_2
import app.ui.filter.m
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.google.android.material.tabs.TabLayout
import com.cylara.news.analytics.adobe.ContentType
import com.cylara.news.home.databinding.SettingsFragmentBinding
import com.cylara.news.network.model.config.TabBarItem
import com.cylara.news.settings.SettingsFragment
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import timber.log.Timber

/**
 * All three values are untyped, so the kind chosen by the caller decides what each one must be.
 */
class NewsClickListener(
    private val owner: Any,
    private val payload: Any,
    private val kind: Int,
    private val extra: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Track the switch to another tab
                val tabLayout = owner as TabLayout
                val newsFragment = extra as NewsFragment
                // currentTab is whatever tab is selected when the click happens, so clicking the
                // tab that is already selected sends no event.
                val currentTab = tabLayout.getTabAt(tabLayout.selectedTabPosition)
                val selectedTab = payload as TabLayout.Tab
                if (selectedTab != currentTab) {
                    // Video is checked before scores, so a video tab whose args URI also contains
                    // the scores path is still reported as VIDEO. Missing args or a null URI make
                    // the scores check false and fall through to HOME.
                    val type = when {
                        newsFragment.isVideoTab() -> {
                            ContentType.VIDEO
                        }

                        newsFragment.arguments?.getParcelable<TabBarItem>("args").let {
                            it?.getUri()?.contains("://tab/scores") == true
                        } -> {
                            ContentType.SCORES
                        }

                        else -> ContentType.HOME
                    }
                    // The template comes from the tag of the currently selected tab. If the tab or
                    // its tag is null, Kotlin's nullable toString turns it into the string "null".
                    newsFragment.analyticsManager.trackTopNavigation(
                        type,
                        NewsFragment.getTemplateForUrl(currentTab?.tag.toString()),
                        selectedTab.text.toString(),
                        null
                    )
                }
            }

            1 -> {
                // Track the click and launch the one trust preference center
                val settingsFragment = owner as SettingsFragment
                val binding = payload as SettingsFragmentBinding
                val oTPublishersHeadlessSDK = extra as OTPublishersHeadlessSDK
                // Tracking runs outside the try, so the click is recorded even if opening the
                // preference center fails afterwards.
                settingsFragment.analyticsManager.trackSettingsClick(
                    ContentType.SETTINGS,
                    null,
                    binding.temperatureLabel.text.toString(),
                    null
                )

                // Both requireActivity and the AppCompatActivity cast can throw. Because they are
                // inside the try, the exception is only logged and the preference center stays
                // closed.
                try {
                    oTPublishersHeadlessSDK.setupUI(
                        settingsFragment.requireActivity() as AppCompatActivity,
                        1
                    )
                    oTPublishersHeadlessSDK.showPreferenceCenterUI(settingsFragment.requireActivity())
                } catch (exception: Exception) {
                    Timber.e(exception, "Error launching one trust preference center")
                }
            }

            2 -> {
                // Click on consent preference in one trust preference center
                // displays Option Fragment
                val customPreferenceObj = owner as k_2
                val preferenceOptionFragment = payload as m

                // Stops the same fragment instance from being shown again while it is still added,
                // for example after a quick second tap.
                if (!preferenceOptionFragment.isAdded) {
                    val args = Bundle()
                    args.putParcelableArrayList("CUSTOM_PREF_ARRAY", customPreferenceObj.g)
                    args.putString("ITEM_LABEL", customPreferenceObj.e)
                    args.putString("ITEM_DESC", customPreferenceObj.d)
                    args.putInt("ITEM_POSITION", (extra as k_2.a_2).adapterPosition)
                    args.putString("DESC_TEXT_COLOR", customPreferenceObj.b)
                    args.putString("TITLE_TEXT_COLOR", null)
                    args.putBoolean("PURPOSE_TOGGLE_STATE", customPreferenceObj.i)

                    // Arguments are attached before show, so they are in place when the fragment
                    // is added under the tag below.
                    preferenceOptionFragment.arguments = args

                    preferenceOptionFragment.H = customPreferenceObj.f_2
                    preferenceOptionFragment.w = customPreferenceObj.a_4
                    preferenceOptionFragment.show(
                        (customPreferenceObj.c as FragmentActivity).supportFragmentManager,
                        "OT_CONSENT_PREF_OPTION_FRAGMENT_TAG"
                    )
                }
            }

            else -> {
                // Click on consent preference in one trust preference center
                // displays Option Fragment
                val topicPreferenceObj = owner as a.a.a.a.b.f.m
                // Any kind other than 0, 1 or 2 lands here. This branch mirrors kind 2 but reads
                // the topic array, uses one colour for both text keys and shows the fragment under
                // its own tag.
                val preferenceOptionFragment = payload as m

                if (!preferenceOptionFragment.isAdded) {
                    val args = Bundle()
                    args.putParcelableArrayList("TOPIC_PREF_ARRAY", topicPreferenceObj.e)
                    args.putString("ITEM_LABEL", topicPreferenceObj.d)
                    args.putString("ITEM_DESC", topicPreferenceObj.c)
                    args.putInt("ITEM_POSITION", (extra as a.a.a.a.b.f.m.a_2).adapterPosition)
                    args.putString("DESC_TEXT_COLOR", topicPreferenceObj.a_4)
                    args.putString("TITLE_TEXT_COLOR", topicPreferenceObj.a_4)
                    args.putBoolean("PURPOSE_TOGGLE_STATE", topicPreferenceObj.i)

                    preferenceOptionFragment.arguments = args

                    preferenceOptionFragment.H = topicPreferenceObj.g
                    preferenceOptionFragment.w = topicPreferenceObj.f_2
                    preferenceOptionFragment.show(
                        (topicPreferenceObj.b as FragmentActivity).supportFragmentManager,
                        "OT_CONSENT_PREF_FRAGMENT_TAG"
                    )
                }
            }
        }
    }
}
