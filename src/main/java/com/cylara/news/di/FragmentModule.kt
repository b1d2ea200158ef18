/*
 * Declares an empty Hilt module installed in the fragment component.
 */
package com.cylara.news.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@Module
@InstallIn(FragmentComponent::class)
class FragmentModule
