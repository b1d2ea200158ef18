/*
 * Shows Firebase In-App Messaging card messages in the app's own layout: a fixed-size dialog on
 * tablets and a bottom sheet elsewhere. displayMessage stores the callbacks and both actions,
 * binds a Card into the single inflated layout, and shows the matching container. Clicks and
 * cancels then report through the stored callbacks and close that container. The primary button
 * opens its action URL. The secondary button opens an email draft with diagnostic text when its
 * URL contains "mail". Messages that are not CardMessage are not shown.
 */
package com.cylara.news.firebase.inAppMessage

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType
import com.google.firebase.inappmessaging.model.Action
import com.google.firebase.inappmessaging.model.CardMessage
import com.google.firebase.inappmessaging.model.InAppMessage
import com.cylara.news.PreferenceStorage
import com.cylara.news.config.ConfigUtils
import com.cylara.news.core.extensions.dpToPx
import com.cylara.news.core.utils.ReportingUtils
import com.cylara.news.extension.isTablet
import com.cylara.news.home.databinding.LayoutFirebaseInappCardBinding
import com.nbcuni.telemundostation.tlmd48.R

class NBCInAppMessageDisplay(
    private val context: Context,
    private val preferenceStorage: PreferenceStorage,
    private val configUtils: ConfigUtils
) : FirebaseInAppMessagingDisplay, View.OnClickListener, DialogInterface.OnCancelListener {

    /**
     * One binding is reused for every message, and its click listeners are set once in init.
     */
    private val binding: LayoutFirebaseInappCardBinding =
        LayoutFirebaseInappCardBinding.inflate(LayoutInflater.from(context))

    private val bottomSheetDialog = BottomSheetDialog(context, R.style.BottomSheetDialogStyle)
    private val dialog: Dialog = Dialog(context)
    /**
     * Set by displayMessage and null before then, so the null-safe calls in onClick and onCancel
     * report nothing until a message arrives.
     */
    var callbacks: FirebaseInAppMessagingDisplayCallbacks? = null
        private set
    private var primaryActionData: Action? = null
    private var secondaryActionData: Action? = null

    init {
        binding.closeIcon.setOnClickListener(this)
        binding.primaryButton.setOnClickListener(this)
        binding.secondaryButton.setOnClickListener(this)
        bottomSheetDialog.setOnCancelListener(this)
        dialog.setOnCancelListener(this)
    }

    fun dismissDialog() {
        // Picks the container by the same isTablet test that displayMessage used to show it.
        if(context.isTablet()) dialog.dismiss() else bottomSheetDialog.dismiss()
    }

    override fun displayMessage(
        inAppMessage: InAppMessage,
        callbacks: FirebaseInAppMessagingDisplayCallbacks
    ) {
        this.callbacks = callbacks

        if (inAppMessage is CardMessage) {
            // An absent body or button text becomes an empty string, so the Card fields stay
            // non-null.
            val data = Card(
                inAppMessage.title.text ?: "",
                inAppMessage.body?.text ?: "",
                inAppMessage.primaryAction.button?.text?.text ?: "",
                inAppMessage.secondaryAction?.button?.text?.text ?: ""
            )
            binding.setCard(data)

            primaryActionData =  inAppMessage.primaryAction
            secondaryActionData =  inAppMessage.secondaryAction
            if(context.isTablet()){
                // The tablet dialog is fixed at 538 by 404 dp, converted to pixels.
                val width = dpToPx(538)
                val height = dpToPx(404)
                val layoutParams = ViewGroup.LayoutParams(width, height)
                dialog.window?.setBackgroundDrawableResource(R.drawable.dialog_background)
                dialog.setContentView(binding.root, layoutParams)
                dialog.show()
            }else{
                bottomSheetDialog.setContentView(binding.root)
                bottomSheetDialog.show()
            }
        }
    }

    override fun onCancel(di: DialogInterface) {
        // A cancel, such as a back press, is reported with the unknown dismiss type rather than
        // CLICK.
        callbacks?.messageDismissed(InAppMessagingDismissType.UNKNOWN_DISMISS_TYPE)
        dismissDialog()
    }

    override fun onClick(view: View?) {
        when(view?.id){
            R.id.closeIcon -> {
                callbacks?.messageDismissed(InAppMessagingDismissType.CLICK)
                dismissDialog()
            }

            R.id.primary_button -> {
                // The click is reported before the dialog closes and the URL opens. A primary
                // action without a URL only closes the dialog.
                callbacks?.messageClicked(primaryActionData!!)
                dismissDialog()
                primaryActionData?.actionUrl?.let { url ->
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }
            }

            R.id.secondary_button -> {
                callbacks?.messageClicked(secondaryActionData!!)
                dismissDialog()

                val url = secondaryActionData?.actionUrl
                // The recipient is the URL's last path segment, so a URL ending in "/team" gives
                // "team". A secondary URL without "mail" only closes the dialog.
                if(url?.contains("mail") == true) {
                    val email = arrayOf(url.substringAfterLast("/"))
                    val subject = context.getString(R.string.app_name) + " App FeedBack"
                    val emailIntent = Intent(Intent.ACTION_SENDTO)
                    // ACTION_SENDTO with a bare mailto: URI targets email apps. The recipient and
                    // subject travel as extras.
                    emailIntent.data = Uri.parse("mailto:")
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, email)
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)

                    val reportingUtils = ReportingUtils(
                        context = context,
                        preferenceStorage = preferenceStorage,
                        configUtils = configUtils
                    )
                    val space = "\n"
                    // Blank lines come first for the user's message, then a divider and one line
                    // each for the app version and the device, OS, user, config, location and
                    // network details from ReportingUtils.
                    val body = "\n\n\n----------------\n\n" +
                        context.getString(R.string.feedback_app_version, "8.0.2") + "\n" +
                        reportingUtils.deviceInfo.value + space +
                        reportingUtils.osInfo.value + space +
                        reportingUtils.userInfo.value + space +
                        reportingUtils.configInfo.value + space +
                        reportingUtils.locationInfo.value + space +
                        reportingUtils.networkInfo.value

                    emailIntent.putExtra(Intent.EXTRA_TEXT, body)
                    context.startActivity(emailIntent)
                }
            }
        }
    }

    companion object
}
