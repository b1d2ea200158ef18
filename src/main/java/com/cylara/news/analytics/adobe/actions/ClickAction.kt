/*
 * Builds a click analytics action by storing content and module details as custom entries under
 * nbcuots keys, then exposes the stored action name as its action.
 */
package com.cylara.news.analytics.adobe.actions

import com.cylara.news.analytics.adobe.ActionModule
import com.cylara.news.analytics.adobe.ContentType

class ClickAction : Action() {
    fun setContentId(id: String?) {
        addCustom(NBCUOTS_CONTENT_ID, id, false)
    }

    fun setContentTitle(title: String?) {
        addCustom(NBCUOTS_CONTENT_TITLE, title, false)
    }

    fun setContentType(type: ContentType) {
        addCustom(NBCUOTS_CONTENT_TYPE, type.toString(), false)
    }

    /**
     * Stores the module's label from toString, such as top navigation, rather than the constant
     * name.
     */
    fun setActionModule(module: ActionModule) {
        addCustom(NBCUOTS_ACTION_MODULE, module.toString(), false)
    }

    fun setActionName(name: String?) {
        // Only the action name passes true to addCustom, unlike the other setters here.
        addCustom(NBCUOTS_ACTION_NAME, name, true)
    }

    /**
     * Requires a String already stored under the action-name key, as setActionName writes it;
     * otherwise the cast to a non-null String throws.
     */
    override val action: String
        get() = contextData[NBCUOTS_ACTION_NAME] as String

    companion object {
        private const val NBCUOTS_CONTENT_ID = "nbcuots.contentid"
        private const val NBCUOTS_CONTENT_TITLE = "nbcuots.contenttitle"
        private const val NBCUOTS_CONTENT_TYPE = "nbcuots.contenttype"
        private const val NBCUOTS_ACTION_MODULE = "nbcuots.actionmodule"
        private const val NBCUOTS_ACTION_NAME = "nbcuots.actionname"
    }
}
