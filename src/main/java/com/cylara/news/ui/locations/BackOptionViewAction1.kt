/*
 * Function object that forwards each invocation to the captured onClick callback.
 */
package com.cylara.news.ui.locations

internal class backOptionViewAction1(
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
