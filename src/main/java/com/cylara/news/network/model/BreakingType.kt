package com.cylara.news.network.model

/**
 * The kind of a breaking item; callers look constants up by name (BreakingType.valueOf).
 */
enum class BreakingType {
    BREAKING,
    BREAKING_EYEBROW,
    EXCLUSIVE,
    EXCLUSIVE_EYEBROW,
    WAR_TOP,
    SPECIAL_REPORTS
}
