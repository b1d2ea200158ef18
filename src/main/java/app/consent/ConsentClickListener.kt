/*
 * Serves many unrelated click handlers through one View.OnClickListener, picked by kind: 0 through
 * 12 each have their own branch, and any other value falls to the last. The two untyped
 * constructor arguments are cast to the types that kind expects, so callers must pair kind and
 * arguments correctly or the click throws ClassCastException. The branches cover team picking,
 * closing a banner, running a snackbar action, accepting an update, showing an illustration
 * dialog, single-choice selection, forwarding list items to callbacks, and rebuilding or sending
 * consent state.
 */
package app.consent

import a.a.a.a.a.c.u
import a.a.a.a.a.h_2
import a.a.a.a.a.j.b_2
import a.a.a.a.b.a.i
import a.a.a.a.b.e.q
import vendor.purposes.c
import vendor.purposes.l
import vendor.purposes.n_2
import vendor.purposes.s
import vendor.purposes.t
import app.ui.filter.d_2
import a.a.a.a.c.f
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.criteo.publisher.CloseButton
import com.criteo.publisher.CriteoBannerMraidController
import com.google.android.material.snackbar.Snackbar
import com.cylara.news.HomeActivity
import com.cylara.news.news.ui.adapter.TeamPickerAdapter
import com.cylara.news.news.ui.adapter.viewholders.TeamPickerViewHolder
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import org.json.JSONObject

class ConsentClickListener(val kind: Int,
                           val unsanitized: Any,
                           val unsanitized1: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                with(unsanitized as TeamPickerAdapter.TeamPickerListener) {
                    var index = unsanitized1 as TeamPickerViewHolder
                    val team = index.binding.viewModel?.team
                    // The safe call returns null if the view model is missing, and then the !!
                    // throws NullPointerException instead of passing null on.
                    onTeamPicked(team!!)
                }
            }
            1 -> {
                with(unsanitized as CloseButton) {
                    val property = unsanitized1 as CriteoBannerMraidController
                    // The listener is removed before onClose, so later clicks on this button no
                    // longer reach it.
                    setOnClickListener(null)
                    property.onClose()
                }
            }
            2 -> {
                // The wrapped listener receives the same clicked view.
                var firstFragment = unsanitized as Snackbar
                (unsanitized1 as View.OnClickListener).onClick(view)
                // dismiss the snackbar once its action has run
                firstFragment.b(1)
            }
            3 -> {
                var allPendingIdps = unsanitized as Ref.BooleanRef
                var orientation = unsanitized1 as HomeActivity
                // The flag is set before it is read, so setUpdateAccepted always gets true here.
                // The change is made in the shared Ref, so its creator also sees it. The update
                // check runs only after the preference is stored.
                allPendingIdps.element = true
                orientation.preferenceStorage.setUpdateAccepted(allPendingIdps.element)
                orientation.updateChecker.checkForUpdates()
            }
            4 -> {
                with(unsanitized as a.a.a.a.a.j.a_2) {
                    var rotation = unsanitized1 as Snackbar
                    rotation.b(3)
                    // This works as a one-way latch: the first click sets a_4, and later clicks
                    // leave it true.
                    if (!a_4) {
                        a_4 = true
                    }
                }
            }
            5 -> {
                with(unsanitized as b_2) {
                    var rotation = unsanitized1 as Snackbar
                    rotation.b(3)
                    if (!a_4) {
                        a_4 = true
                    }
                }
            }
            6 -> {
                with(unsanitized as c) {
                    val iabIllustrationDetailsFragment = d_2()
                    val bundle = Bundle()
                    bundle.putString("string", "OT_IAB_ILLUSTRATION_DETAILS_TAG")
                    iabIllustrationDetailsFragment.arguments = bundle
                    iabIllustrationDetailsFragment.x = a_4
                    iabIllustrationDetailsFragment.D = unsanitized1 as JSONObject
                    iabIllustrationDetailsFragment.g = h
                    // The isAdded check stops the same dialog instance from being shown while it
                    // is already added. The host must be a FragmentActivity for the cast to
                    // succeed.
                    if (!iabIllustrationDetailsFragment.isAdded) iabIllustrationDetailsFragment.show((this.i as FragmentActivity).supportFragmentManager, "OT_IAB_ILLUSTRATION_DETAILS_TAG")
                }
            }
            7 -> {
                var variableType = unsanitized as l
                // Keeps a single selection: clicking A and then B unchecks A, checks B and stores
                // B, so the next click can uncheck it. On the first click, d is null and nothing
                // is unchecked.
                var rotation = variableType.d
                rotation?.setChecked(false)
                val itemHolder = unsanitized1 as l.a_2
                itemHolder.b.setChecked(true)
                variableType.d = itemHolder.b
            }
            8 -> {
                with(unsanitized as n_2.a_2) {
                    // Kinds 8, 9 and 10 differ only in the holder type, and each passes the item's
                    // a to the holder's callback.
                    var index = unsanitized1 as i
                    e.invoke(index.a)
                }
            }
            9 -> {
                var index: s.a_2 = unsanitized as s.a_2
                var index1 = unsanitized1 as i
                index.f.invoke(index1.a)
            }
            10 -> {
                with(unsanitized as t.a_2) {
                    var index = unsanitized1 as i
                    e.invoke(index.a)
                }
            }
            11 -> {
                var filterFragment: a.a.a.a.b.h.b_2 = unsanitized as a.a.a.a.b.h.b_2
                var uiProperty = unsanitized1 as q
                // requireContext throws IllegalStateException if the fragment is not attached.
                h_2.j(filterFragment.requireContext(), uiProperty.l.b)
            }
            12 -> {
                var searchFragmentBase = unsanitized as a.a.a.a.b.h.h_2
                var buttonPanel = unsanitized1 as f
                // The checkbox state is read once, before the lists are rebuilt, and is sent with
                // the whole set.
                val isChecked = buttonPanel.f.isChecked
                with(searchFragmentBase.u()) {
                    this.l.clear()
                    m.clear()
                    var filteredVendors = u.c(p) as Iterable<*>
                    for (item in filteredVendors) {
                        var canShowLocationDialog = item as a.a.a.a.b.a.f
                        this.l.add(canShowLocationDialog.a)
                        var id = j.c(canShowLocationDialog.a)
                        // Only items whose lookup returns a non-null id get an entry in m, but
                        // every item is still added to l.
                        if (id != null) {
                            m.put(id, this.l)
                        }
                    }
                    val sdk = b
                    // When b is null, the SDK update is skipped but a() still runs.
                    if (sdk != null) {
                        val array = JSONArray()
                        for (value in this.l) array.put(value)
                        sdk.updateAllSDKConsentStatus(array, isChecked)
                    }
                    a()
                }
            }
            else -> {
                var searchHostFragment: a.a.a.a.b.h.n_2 = unsanitized as a.a.a.a.b.h.n_2
                var unsanitized1 = unsanitized1 as a.a.a.a.c.h_2
                // This local shadows the constructor property of the same name. The checked state
                // is passed as the consent value, and if d is null the update is skipped while d()
                // still runs.
                var orSetSource = unsanitized1.c.isChecked
                with(searchHostFragment.x()) {
                    d?.updateAllVendorsConsentLocal(u.c(g) as String?, orSetSource)
                    d()
                }
            }
        }
    }
}
