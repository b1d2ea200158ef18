package com.cylara.news

import androidx.databinding.BaseObservable

/**
 * The properties are plain fields that never call notifyPropertyChanged; imageRes stays -1
 * until assigned.
 */
class OnBoardingViewModel : BaseObservable() {
    var title = ""
    var subtitle = ""
    var buttonText = ""

    var imageRes: Int = -1
}
