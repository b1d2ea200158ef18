/*
 * Builds the app's preference storage. Debug builds get a DevSharedPreferenceStorage and other
 * builds a plain SharedPreferenceStorage. Both read the default shared preferences through a lazy
 * handle. The get override is not used for this; callers use the static providePreferenceStorage.
 */
package com.cylara.news.di

import android.content.Context
import androidx.preference.PreferenceManager
import com.cylara.news.PreferenceStorage
import com.cylara.news.core.DevSharedPreferenceStorage
import com.cylara.news.core.SharedPreferenceStorage
import com.cylara.news.utils.MarketUtils
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
class AppModule_ProvidePreferenceStorageFactory :
    Factory<PreferenceStorage> {
    override fun get(): PreferenceStorage {
        throw NullPointerException()
    }

    companion object {
        @JvmStatic
        fun providePreferenceStorage(context: Context): SharedPreferenceStorage {
            // Both branches pass the same kind of lazy default-preferences handle, so the only
            // difference is the concrete class returned.
            return if (MarketUtils.isDebug()) {
                DevSharedPreferenceStorage(
                    context,
                    lazy {
                        // Runs only when the lazy value is first read, so building the storage
                        // does not open the preferences file.
                        PreferenceManager.getDefaultSharedPreferences(context)
                    },
                )
            } else {
                SharedPreferenceStorage(
                    context,
                    lazy {
                        PreferenceManager.getDefaultSharedPreferences(context)
                    },
                )
            }
        }
    }
}
