/*
 * Carries a view's current page and page count through Android's save/restore cycle: writeToParcel
 * appends both ints after the superclass state, and CREATOR reads them back in the same order.
 */
package com.cylara.news.ui.view.pageindicator

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class SavedState : View.BaseSavedState {
    @JvmField
    var currentPage: Int = 0

    @JvmField
    var pageCount: Int = 0

    constructor(parcelable: Parcelable) : super(parcelable)

    constructor(parcel: Parcel) : super(parcel)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeInt(currentPage)
        parcel.writeInt(pageCount)
    }

    companion object CREATOR : Parcelable.Creator<SavedState> {
        override fun createFromParcel(parcel: Parcel): SavedState {
            // This constructor reads the superclass state first, so the next reads start at
            // currentPage; swapping them would swap the two values.
            val state = SavedState(parcel)
            state.currentPage = parcel.readInt()
            state.pageCount = parcel.readInt()
            return state
        }

        override fun newArray(size: Int): Array<SavedState?> {
            return arrayOfNulls(size)
        }
    }
}
