package com.cylara.news.onboarding

import com.cylara.news.network.ApiResult

/**
 * Represents the state of the onboarding process.
 *
 * This data class holds the state related to user alert preferences during onboarding.
 *
 * @property alertSelectionState The current state of the alert selection process, defaulting to
 * [ApiResult.Loading]. It is represented by an [ApiResult], which can indicate various
 * stages such as loading, success, or error.
 */
data class OnBoardingState(
    val alertSelectionState: ApiResult<*> = ApiResult.Loading
)
