/*
 * Writes updatedTag to the database only when its preference differs from the stored row, then
 * sets uTag's push subscription to match.
 */
package com.cylara.news.onboarding

import com.cylara.news.data.room.model.Tag

suspend fun OnBoardingAlertFragment.updateTagSubscription(updatedTag: Tag, uTag: Tag) {
    val tag = tagDao.getTagById(updatedTag.id)
    if (tag.isUserPreferenceEnabled != updatedTag.isUserPreferenceEnabled)
        tagDao.insert(updatedTag)
    uaTagsManager.setTagSubscribed(uTag, updatedTag.isUserPreferenceEnabled)
}
