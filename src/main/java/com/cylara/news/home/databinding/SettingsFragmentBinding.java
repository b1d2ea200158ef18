/*
 * Declares the view fields of the settings screen and gives callers a static inflate entry point.
 * The fields cover alerts and notifications, weather units, video auto-play, legal and support
 * entries, the toolbar and the app version text. The constructor assigns every field once, so they
 * are final and cannot be rebound later. The layout has no variables and LOCAL_FIELD_COUNT is
 * zero, so no observable fields are tracked, and the implementation class decides which layout
 * view lands in each field.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.cylara.news.ui.view.NbcMaterialToolbar;
import com.nbcuni.telemundostation.tlmd48.R;

public abstract class SettingsFragmentBinding extends ViewDataBinding {
    /**
     * Zero, the same count the constructor passes to ViewDataBinding for observed local fields.
     */
    public static final int LOCAL_FIELD_COUNT;
    public final TextView alertsTitle;
    public final LinearLayout alertsLayout;
    public final TextView newsAlertsText;
    public final TextView weatherAlertsText;
    public final TextView ongoingNotificationText;
    public final TextView ongoingNotificationLabel;
    public final TextView alertIntervalText;
    public final LinearLayout weatherUnitsLayout;
    public final ImageView privacyIcon;
    public final TextView temperatureLabel;
    public final TextView celsiusButton;
    public final TextView fahrenheitButton;
    public final SwitchCompat videoAutoPlaySwitch;
    public final TextView legalTitle;
    public final TextView adSolutionsText;
    public final LinearLayout privacyPolicyLayout;
    public final TextView termsOfServiceText;
    public final RadioGroup temperatureRadioGroup;

    public final TextView supportText;
    public final TextView generalFeedbackText;
    public final NbcMaterialToolbar toolbar;
    public final View toolbarDivider;
    public final SwitchMaterial ongoingNotificationSwitch;
    public final TextView appVersionText;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * The parameter order must match the order in which the implementation passes views; swapping
     * two parameters of the same type still compiles but binds the wrong view to a field.
     */
    public SettingsFragmentBinding(Object _bindingComponent, View _root
        , TextView alertsTitle
        , LinearLayout alertsLayout
        , TextView newsAlertsText
        , TextView weatherAlertsText
        , TextView ongoingNotificationText
        , TextView ongoingNotificationLabel
        , TextView alertIntervalText
        , LinearLayout weatherUnitsLayout
        , ImageView privacyIcon
        , TextView temperatureLabel
        , TextView celsiusButton
        , TextView fahrenheitButton
        , SwitchCompat videoAutoPlaySwitch
        , TextView legalTitle
        , TextView adSolutionsText
        , LinearLayout privacyPolicyLayout
        , TextView termsOfServiceText
        , RadioGroup temperatureRadioGroup
        , TextView supportText
        , TextView generalFeedbackText
        , NbcMaterialToolbar toolbar
        , View toolbarDivider
        , SwitchMaterial ongoingNotificationSwitch
        , TextView appVersionText
    ) {
        // The third argument is the number of observable local fields to watch; zero means no
        // field change ever triggers a rebind.
        super(_bindingComponent, _root, 0);
        this.alertsTitle = alertsTitle;
        this.alertsLayout = alertsLayout;
        this.newsAlertsText = newsAlertsText;
        this.weatherAlertsText = weatherAlertsText;
        this.ongoingNotificationText = ongoingNotificationText;
        this.ongoingNotificationLabel = ongoingNotificationLabel;
        this.alertIntervalText = alertIntervalText;
        this.weatherUnitsLayout = weatherUnitsLayout;
        this.privacyIcon = privacyIcon;
        this.temperatureLabel = temperatureLabel;
        this.celsiusButton = celsiusButton;
        this.fahrenheitButton = fahrenheitButton;
        this.videoAutoPlaySwitch = videoAutoPlaySwitch;
        this.legalTitle = legalTitle;
        this.adSolutionsText = adSolutionsText;
        this.privacyPolicyLayout = privacyPolicyLayout;
        this.termsOfServiceText = termsOfServiceText;
        this.temperatureRadioGroup = temperatureRadioGroup;
        this.supportText = supportText;
        this.generalFeedbackText = generalFeedbackText;
        this.toolbar = toolbar;
        this.toolbarDivider = toolbarDivider;
        this.ongoingNotificationSwitch = ongoingNotificationSwitch;
        this.appVersionText = appVersionText;
    }

    /**
     * Inflates R.layout.settings_fragment with the default binding component; when attachToRoot is
     * true the view is added to root, as with LayoutInflater. The cast assumes the binding created
     * for that layout is a SettingsFragmentBinding.
     */
    public static SettingsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (SettingsFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.settings_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
