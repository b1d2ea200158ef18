/*
 * Dispatches one checked-change callback to one of several handlers, chosen by kind and fixed when
 * the listener is built, with owner and extra cast to the types that branch expects. Kind 0 saves
 * the ongoing-notification setting and reports the click to analytics. Kinds 1 to 4 pass the
 * item's a value and the new state to a function held by the owner, then refresh the owner's
 * toggle display. Kind 5 and every other value hand the state to a list fragment along with its
 * list data. If owner or extra does not match the kind, the cast throws ClassCastException when
 * the switch is toggled.
 */
package com.cylara.news.settings

import a.a.a.a.a.c.u
import a.a.a.a.b.a.h_2
import a.a.a.a.b.a.i
import a.a.a.a.b.a.k_2
import vendor.purposes.f
import vendor.purposes.n_2
import vendor.purposes.s
import vendor.purposes.t
import androidx.appcompat.widget.SwitchCompat
import android.widget.CompoundButton
import com.cylara.news.analytics.adobe.ContentType
import com.cylara.news.home.databinding.SettingsFragmentBinding
import com.onetrust.otpublishers.headless.Internal.Log.OTLogger

// Shared check listener; kind selects which owner/extra pair handles the change
class SettingsCheckListener(val kind: Int, val owner: Any, val extra: Any) :
    CompoundButton.OnCheckedChangeListener {
    /**
     * Any kind outside 0 to 5 falls into the else branch, so those listeners must carry an
     * a.a.a.a.b.h.n_2 owner and a k_2 extra.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (kind) {
            0 -> {
                val self = owner as SettingsFragment
                val binding = extra as SettingsFragmentBinding
                // The preference is stored as an Int, 1 for on and 0 for off, not as a Boolean.
                self.preferenceStorage.setOngoingNotification(if (isChecked) 1 else 0)
                // The analytics label is read from the switch's current text at toggle time, so it
                // follows whatever text the switch displays.
                self.analyticsManager.trackSettingsClick(
                    ContentType.SETTINGS,
                    null,
                    binding.ongoingNotificationSwitch.text.toString(),
                    null
                )
            }
            1 -> {
                val holder = owner as f.a_2
                val item = extra as a.a.a.a.b.a.f
                holder.g.invoke(item.a, isChecked)
                val toggle: SwitchCompat = holder.a.g
                val toggleData = holder.b
                // When checked, toggleData.g is passed to u.o with toggleData.i for the toggle;
                // when unchecked, toggleData.h is passed instead.
                val description = if (isChecked) toggleData.g else toggleData.h
                u.o(toggle, toggleData.i, description)
            }
            2 -> {
                val holder = owner as n_2.a_2
                val item = extra as i
                // Kinds 2, 3 and 4 follow the same steps and differ only in the holder type and
                // which callback field they call (d, e, d).
                holder.d.invoke(item.a, isChecked)
                holder.b(isChecked)
            }
            3 -> {
                val holder = owner as s.a_2
                val item = extra as i
                holder.e.invoke(item.a, isChecked)
                holder.b(isChecked)
            }
            4 -> {
                val holder = owner as t.a_2
                val item = extra as i
                holder.d.invoke(item.a, isChecked)
                holder.b(isChecked)
            }
            5 -> {
                val listFragment = owner as a.a.a.a.b.h.h_2
                val sdkListData = extra as h_2
                listFragment.s(isChecked, sdkListData)
            }
            else -> {
                val listFragment = owner as a.a.a.a.b.h.n_2
                val vendorListData = extra as k_2
                // The state is logged before the fragment's w is called, so the log line appears
                // even if w throws.
                OTLogger.a(3, "OneTrust", "onCreateViewSetOnCheckedChangeListener $isChecked")
                listFragment.w(isChecked, vendorListData)
            }
        }
    }
}
