/*
 * Routes key presses from a consent bottom-sheet dialog to the fragment that owns it, picking a
 * branch by the integer `type` and casting `fragment` to the matching class. Each branch acts only
 * on the back key, checked directly as KEYCODE_BACK on ACTION_UP or through UiUtils.isBackKey. It
 * then dismisses, closes or navigates that fragment, in some branches after tracking a UiEvent or
 * notifying a callback. Branches that return true consume the key; the others fall through to
 * false, so the dialog's default key handling still runs.
 */
package app.dialog

import android.content.DialogInterface
import android.view.KeyEvent
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import consent.core.events.UiEvent
import consent.ui.fragments.BannerFragment
import consent.ui.fragments.ConfirmDialogFragment
import app.ui.filter.ConsentPreferencesFragment
import consent.ui.fragments.FilterDialogFragment
import app.ui.filter.PreferenceOptionFragment
import consent.ui.fragments.PurposeFragment
import consent.ui.fragments.SearchFilterSheet
import app.ui.filter.SearchFragmentBase
import app.ui.filter.SearchHostFragment
import consent.ui.fragments.SimpleDialogFragment
import app.ui.filter.VendorFilterSheet
import app.ui.filter.VendorListFragment
import consent.ui.screens.banner.ConsentBannerFragment
import consent.ui.util.UiUtils

/**
 * Back-key handler shared by several consent dialogs; [type] tells which kind of
 * fragment [fragment] is.
 */
class DialogKeyListener(
    val fragment: BottomSheetDialogFragment, val type: Int
) : DialogInterface.OnKeyListener {

    /**
     * Tags 0 to 11 each pair with one fragment class, and any other value is treated as
     * VendorListFragment. A tag that does not match the fragment's real class makes the cast throw
     * ClassCastException on the first key event, even a non-back key.
     */
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
        when (type) {
            0 -> {
                val bannerFragment = fragment as ConsentBannerFragment
                // Requiring ACTION_UP makes the action run once per press instead of on both the
                // down and up events.
                if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.action == KeyEvent.ACTION_UP)) {
                    bannerFragment.handleBack()
                }
            }
            1 -> {
                val consentBannerFragment = fragment as BannerFragment
                if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.action == KeyEvent.ACTION_UP)) {
                    // With no configuration, or with the back button disabled, the banner stays
                    // open. Only UiEvent(18) labelled "Banner - Back" is tracked, and the method
                    // returns false.
                    if ((consentBannerFragment.otConfiguration == null) || consentBannerFragment.otConfiguration!!.isBannerBackButtonDisabled
                    ) {
                        consentBannerFragment.consentUtils.track(
                            UiEvent(18).apply { label = "Banner - Back" },
                            consentBannerFragment.eventListener
                        )
                    } else if (consentBannerFragment.otConfiguration!!.isBannerBackButtonDisMissUI) {
                        // The two close options differ in label and flag: dismiss-UI closes with
                        // "Banner - Back" and false, close-banner with "Banner - Close" and true.
                        // If neither option nor the disabled flag is set, nothing happens and
                        // false is returned.
                        consentBannerFragment.closeBanner("Banner - Back", false)
                        return true
                    } else if (consentBannerFragment.otConfiguration!!.isBannerBackButtonCloseBanner) {
                        consentBannerFragment.closeBanner("Banner - Close", true)
                        return true
                    }
                }
            }
            2 -> {
                val filterDialog = fragment as FilterDialogFragment
                if (UiUtils.isBackKey(keyCode, event)) {
                    filterDialog.dismiss()
                    // The host's search controller is refreshed after the dismiss. filterStore is
                    // read without a null check here.
                    filterDialog.filterStore.host
                        .searchController()
                        .refresh()
                }
            }
            3 -> {
                val simpleDialogFragment = fragment as SimpleDialogFragment
                if (UiUtils.isBackKey(keyCode, event)) {
                    simpleDialogFragment.dismiss()
                }
            }
            4 -> {
                val preferencesFragment = fragment as ConsentPreferencesFragment
                if ((event.action == KeyEvent.ACTION_UP) && (keyCode == KeyEvent.KEYCODE_BACK)) {
                    preferencesFragment.dismiss()
                    // onSelected(4) is skipped when purposeListener is null. The dialog is
                    // dismissed first either way.
                    preferencesFragment.purposeListener?.onSelected(4)
                }
            }
            5 -> {
                val purposeFragment = fragment as PurposeFragment
                if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.action == KeyEvent.ACTION_UP)) {
                    purposeFragment.consentUtils.track(
                        UiEvent(6), purposeFragment.eventListener
                    )
                    // UiEvent(6) is tracked before closing, so the event is recorded even if
                    // closeWith leaves the fragment.
                    purposeFragment.closeWith(2, true)
                    return true
                }
            }
            6 -> {
                val filterSheet = fragment as VendorFilterSheet
                if (UiUtils.isBackKey(keyCode, event)) {
                    // Copying savedFilters back over selectedFilters discards any selections made
                    // in the sheet since they were saved.
                    filterSheet.selectedFilters = filterSheet.savedFilters
                    filterSheet.dismiss()
                }
            }
            7 -> {
                val searchFragmentBase = fragment as SearchFragmentBase
                if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.action == KeyEvent.ACTION_UP)) {
                    searchFragmentBase.handleBack()
                    return true
                }
            }
            8 -> {
                val searchFilterSheet = fragment as SearchFilterSheet
                if (UiUtils.isBackKey(keyCode, event)) {
                    // Same restore as the vendor filter sheet: saved filters replace the current
                    // selection before dismissing.
                    searchFilterSheet.selectedFilters = searchFilterSheet.savedFilters
                    searchFilterSheet.dismiss()
                }
            }
            9 -> {
                val confirmDialogFragment = fragment as ConfirmDialogFragment
                if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.action == KeyEvent.ACTION_UP)) {
                    confirmDialogFragment.dismiss()
                }
                // True is returned for every key, not just back, so this dialog never gets default
                // key handling.
                return true
            }
            10 -> {
                val preferenceOptionFragment = fragment as PreferenceOptionFragment
                if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.action == KeyEvent.ACTION_UP)) {
                    preferenceOptionFragment.eventListener.onEvent(UiEvent(6))
                    preferenceOptionFragment.dismiss()
                    preferenceOptionFragment.filterCallbacks?.onSelected(6)
                }
                // As with the confirm dialog, every key is consumed. On back, the event listener,
                // dismiss and filterCallbacks are called in that order.
                return true
            }
            11 -> {
                val searchHostFragment = fragment as SearchHostFragment
                if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.action == KeyEvent.ACTION_UP)) {
                    searchHostFragment.consentUtils.track(
                        UiEvent(13), searchHostFragment.eventListener
                    )
                    // UiEvent(13) is tracked, then the host switches to page 3 instead of
                    // dismissing.
                    searchHostFragment.showPage(3)
                    return true
                }
            }
            else -> {
                val listFragment = fragment as VendorListFragment
                if ((event.action == KeyEvent.ACTION_UP) && (keyCode == KeyEvent.KEYCODE_BACK)) {
                    listFragment.dismiss()
                    // Unlike the filter dialog branch, filterStore is nullable here, so the
                    // refresh only runs when a store is set.
                    listFragment.filterStore?.let { store ->
                        store.host.searchController().refresh()
                    }
                }
            }
        }
        return false
    }
}
