/*
 * Room entity for a tag row keyed by id, with label and slug kept only in memory. equals and
 * hashCode both use just id, name and enabled. Two tags that differ only in
 * isUserPreferenceEnabled, label or slug therefore count as equal and hash alike.
 */
package com.cylara.news.data.room.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * Represents the Tag object in the Database
 *
 */
@Entity
class Tag(
    @PrimaryKey
    var id: Int,
    var name: String?,
    var enabled: Boolean,
    @ColumnInfo(name = "isUserPreferenceEnable")
    var isUserPreferenceEnabled: Boolean,
    // label and slug come from the tags manager and are not stored.
    @Ignore
    var label: String?,
    @Ignore
    var slug: String?
) {
    // Every field takes its default value
    constructor() : this(0, null,  false, false, null, null)

    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        if (obj !is Tag) return false

        return id == obj.id &&
                enabled == obj.enabled &&
                name == obj.name
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + if (name != null) name!!.hashCode() else 0
        result = 31 * result + if (enabled) 1 else 0
        return result
    }

    override fun toString(): String {
        return "Tag{name='$name', id='$id', isUserPreferenceEnable='${isUserPreferenceEnabled}', enabled=$enabled}"
    }

    companion object {
        /**
         * Returns a new Tag that copies every field of other except isUserPreferenceEnabled. The
         * copy still equals other, since equals skips that field.
         */
        fun withUserPreferenceEnabled(other: Tag, isEnabled: Boolean): Tag {
            return Tag(
                other.id,
                other.name,
                other.enabled,
                isEnabled,
                other.label,
                other.slug,
            )
        }
    }
}
