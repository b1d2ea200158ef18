/*
 * Shows one Article in a full-screen dialog that offers a link to the full story. The article is
 * read from the arguments in onCreate and bound in onViewCreated, which also sets click listeners,
 * loads the close-button image and, in portrait only, attaches a MotionLayout listener. onStart
 * hides the system bars once the dialog window exists. onConfigurationChanged reapplies the layout
 * constraints when the device turns to landscape.
 */
package com.cylara.news.news

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.TransitionAdapter
import androidx.constraintlayout.widget.ConstraintSet
import coil.load
import com.cylara.news.browser.customtab.CustomTabServiceController
import com.cylara.news.config.ConfigUtils
import com.cylara.news.core.extensions.FragmentViewBindingPropertyDelegate
import com.cylara.news.deeplink.AppDeepLinkHelper
import com.cylara.news.extension.isDarkMode
import com.cylara.news.extension.isLandscape
import com.cylara.news.home.databinding.FragmentWarTopDialogBinding
import com.cylara.news.model.Article
import com.cylara.news.utils.MarketUtils
import com.nbcuni.telemundostation.tlmd48.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class WarTopDialogFragment : Hilt_WarTopDialogFragment(), View.OnClickListener {
    companion object {
        private const val ARG_ARGS = "args"
    }

    /**
     * Views are bound with FragmentWarTopDialogBinding::bind, and views that exist in only some
     * layout variants come back as nullable properties.
     */
    private val binding by FragmentViewBindingPropertyDelegate(this, FragmentWarTopDialogBinding::bind, null)

    @Inject
    lateinit var customTabServiceController: CustomTabServiceController

    private var article: Article? = null

    @Inject lateinit var configUtils: ConfigUtils

    /**
     * DialogFragment applies this style when it builds the dialog.
     */
    override fun getTheme(): Int {
        return R.style.WarTopDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // article stays null when there are no arguments, so See full story then only dismisses
        // the dialog.
        article = arguments?.getParcelable(ARG_ARGS)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.seeFullStory -> {
                dismiss()
                article?.let { AppDeepLinkHelper.openArticle(requireActivity(), customTabServiceController, it) }
            }
            R.id.close -> {
                dismiss()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Constraints are reloaded only when turning to landscape, and nothing is reapplied when
        // turning back to portrait.
        if (requireContext().isLandscape()) {
            val constraintSet = ConstraintSet()
            constraintSet.load(requireContext(), R.layout.fragment_war_top_dialog)
            constraintSet.applyTo(binding.warTop)
        }
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, which is why the system bars are hidden here.
        dialog?.window?.let { window ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.setDecorFitsSystemWindows(false)
                window.insetsController?.hide(WindowInsets.Type.systemBars())
            } else {
                @Suppress("DEPRECATION")
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                @Suppress("DEPRECATION")
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setArticle(article)
        binding.background?.setOnClickListener(this)
        binding.seeFullStory.setOnClickListener(this)
        // Tablets always get the dark asset, while phones follow the current night mode.
        val suffix = if (requireContext().isDarkMode() || MarketUtils.isTablet()) "dark" else "light"
        binding.close.takeIf { it != null }?.apply {
            load(configUtils.getAssetUrl(suffix))
        }

        // The dismiss-on-transition listener is attached only in portrait.
        if (!requireContext().isLandscape()) {
            binding.constraintLayout6?.setTransitionListener(animListener)
        }
    }

    /**
     * Dismisses the dialog once the transition reaches its end state
     */
    private val animListener = object : TransitionAdapter() {
        // The dialog closes only when the transition reaches its end state. The property is
        // initialised at construction, so it is ready before onViewCreated uses it.
        override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
            if (motionLayout.currentState == motionLayout.endState) {
                dismiss()
            }
        }
    }
}
