/*
 * Builds the settings screen binding from an inflated layout. The static table gives each of 32
 * view ids a slot, mapBindings fills a 33-entry array with slot 0 as the root, and the private
 * constructor casts chosen slots into the superclass fields. The layout has no variables or
 * observed fields, so setVariable stores nothing, onFieldChange never asks for a rebind, and
 * executeBindings only clears the flag set by invalidateAll.
 */
package com.cylara.news.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.cylara.news.ui.view.NbcMaterialToolbar;
import com.nbcuni.telemundostation.tlmd48.R;

public class SettingsFragmentBindingImpl extends SettingsFragmentBinding  {

    /**
     * Keys are view ids and values are slot indexes 1 to 32; the scroll view id is read from
     * another package's R class, so its value must still match the id in the inflated layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbarDivider, 2);
        sViewsWithIds.put(com.wsi.mapsdk.R.id.scrollView, 3);
        sViewsWithIds.put(R.id.title_alerts_and_notifications, 4);
        sViewsWithIds.put(R.id.news_alerts, 5);
        sViewsWithIds.put(R.id.weather_location_alerts, 6);
        sViewsWithIds.put(R.id.ongoing_notification_text, 7);
        sViewsWithIds.put(R.id.ongoing_notification_switch, 8);
        sViewsWithIds.put(R.id.alert_weather_Notification_message, 9);
        sViewsWithIds.put(R.id.alert_weather_notification_interval, 10);
        sViewsWithIds.put(R.id.alert_weather_notification_interval_current, 11);
        sViewsWithIds.put(R.id.alert_weather_notification_interval_message, 12);
        sViewsWithIds.put(R.id.title_weather_units, 13);
        sViewsWithIds.put(R.id.temperateUnitChange, 14);
        sViewsWithIds.put(R.id.temperature_label, 15);
        sViewsWithIds.put(R.id.temperature_radio_group, 16);
        sViewsWithIds.put(R.id.celsius_button, 17);
        sViewsWithIds.put(R.id.fahrenheit_button, 18);
        sViewsWithIds.put(R.id.title_video_media, 19);
        sViewsWithIds.put(R.id.video_auto_play, 20);
        sViewsWithIds.put(R.id.title_legal, 21);
        sViewsWithIds.put(R.id.ad_solutions, 22);
        sViewsWithIds.put(R.id.privacy_policy, 23);
        sViewsWithIds.put(R.id.do_not_sell_my_personal_info, 24);
        sViewsWithIds.put(R.id.do_not_sell_my_personal_info_icon, 25);
        sViewsWithIds.put(R.id.do_not_sell_my_personal_info_text, 26);
        sViewsWithIds.put(R.id.ca_notice, 27);
        sViewsWithIds.put(R.id.terms_of_service, 28);
        sViewsWithIds.put(R.id.support_and_feedback, 29);
        sViewsWithIds.put(R.id.closed_captioning_faq, 30);
        sViewsWithIds.put(R.id.general_feedback, 31);
        sViewsWithIds.put(R.id.appVersion, 32);
    }

    public SettingsFragmentBindingImpl(Object bindingComponent, View root, TextView alertsTitle,
            LinearLayout alertsLayout, TextView newsAlertsText, TextView weatherAlertsText,
            TextView ongoingNotificationText, TextView ongoingNotificationLabel, TextView alertIntervalText,
            LinearLayout weatherUnitsLayout, ImageView privacyIcon, TextView temperatureLabel,
            TextView celsiusButton, TextView fahrenheitButton, SwitchCompat videoAutoPlaySwitch,
            TextView legalTitle, TextView adSolutionsText, LinearLayout privacyPolicyLayout,
            TextView termsOfServiceText, RadioGroup temperatureRadioGroup, TextView supportText,
            TextView generalFeedbackText, NbcMaterialToolbar toolbar, View toolbarDivider,
            SwitchMaterial ongoingNotificationSwitch, TextView appVersionText) {
        super(bindingComponent, root, alertsTitle, alertsLayout, newsAlertsText, weatherAlertsText,
                ongoingNotificationText, ongoingNotificationLabel, alertIntervalText, weatherUnitsLayout,
                privacyIcon, temperatureLabel, celsiusButton, fahrenheitButton, videoAutoPlaySwitch, legalTitle,
                adSolutionsText, privacyPolicyLayout, termsOfServiceText, temperatureRadioGroup, supportText,
                generalFeedbackText, toolbar, toolbarDivider, ongoingNotificationSwitch, appVersionText);
    }

    public SettingsFragmentBindingImpl(DataBindingComponent component, View view) {
        // 33 slots cover the root at 0 plus the 32 table entries; any index above 32 in the casts
        // below would fall past the end of the array.
        this(component, view, ViewDataBinding.mapBindings(component, view, 33, null,
                SettingsFragmentBindingImpl.sViewsWithIds));
    }

    private SettingsFragmentBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Each field gets its view by array position alone, so every index must line up with its
        // table entry: slot 1, R.id.toolbar, becomes toolbar and slot 2 becomes toolbarDivider.
        // Field names need not match the id at their slot, for example alertsTitle takes slot 22,
        // so changing a layout id means checking this call. A view of another class at a slot
        // makes its cast throw ClassCastException here.
        this(component, view, (TextView) bindings[22], (LinearLayout) bindings[10], (TextView) bindings[11],
                (TextView) bindings[9], (TextView) bindings[32], (TextView) bindings[27],
                (TextView) bindings[30], (LinearLayout) bindings[24], (ImageView) bindings[25],
                (TextView) bindings[26], (TextView) bindings[31], (TextView) bindings[5],
                (SwitchCompat) bindings[8], (TextView) bindings[7], (TextView) bindings[23],
                (LinearLayout) bindings[14], (TextView) bindings[15], (RadioGroup) bindings[16],
                (TextView) bindings[28], (TextView) bindings[13], (NbcMaterialToolbar) bindings[1],
                (View) bindings[2], (SwitchMaterial) bindings[20], (TextView) bindings[6]);
        SettingsFragmentBindingImpl impl = this;
        TextView textView12 = (TextView) bindings[12];
        RadioButton radioButton17 = (RadioButton) bindings[17];
        RadioButton radioButton18 = (RadioButton) bindings[18];
        NestedScrollView scrollView3 = (NestedScrollView) bindings[3];
        TextView textView29 = (TextView) bindings[29];
        TextView textView4 = (TextView) bindings[4];
        TextView textView21 = (TextView) bindings[21];
        TextView textView19 = (TextView) bindings[19];
        // The -1 is overwritten at once by invalidateAll, which leaves only bit 0x1.
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        impl.setRootTag(view);
        // Schedules the first pass, so hasPendingBindings is true until executeBindings clears the
        // flag.
        impl.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every id without storing the value, so callers see any variable as
     * accepted.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With no observed fields, returning false means no field change ever requests a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag is the whole pass; the views keep the state given by the layout or by
        // other code.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
