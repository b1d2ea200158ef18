package com.cylara.news

import androidx.databinding.BaseObservable

/**
 * The properties are plain fields that never call notifyPropertyChanged; selectedPage stays -1
 * until assigned.
 */
class OnBoardingViewModel : BaseObservable() {
    var title = ""
    var subtitle = ""
    var buttonText = ""

    var selectedPage: Int = -1
}
