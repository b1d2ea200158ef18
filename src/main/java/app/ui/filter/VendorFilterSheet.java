/*
 * Shows a bottom sheet where the user picks filter entries for a vendor list, styled from
 * preference-center data fetched from the consent SDK. The caller fills the public fields (sdk,
 * otConfiguration, vendorType, selectedFilters, savedFilters, filterStore) before the fragment is
 * created. onCreate picks the dialog theme. onCreateView resolves colours, fonts and labels,
 * builds the filter rows, and hands them with the current selection to a FilterAdapter. Apply, or
 * an adapter callback carrying 1, stores the adapter's selection in filterStore and dismisses;
 * cancel points selectedFilters back at savedFilters and dismisses.
 */
package app.ui.filter;

import app.text.AppUtils;
import consent.sdk.core.internal.ui.FilterViewCallbacks;
import vendor.purposes.FilterAdapter;
import consent.sdk.core.internal.ui.helper.ConsentUtils;
import consent.sdk.core.internal.ui.layout.UiUtils;
import consent.sdk.core.internal.ui.model.ButtonConfig;
import consent.sdk.core.internal.ui.model.PreferenceCenter;
import consent.sdk.core.internal.ui.model.PreferenceCenterParser;
import consent.sdk.core.internal.ui.model.SectionStyle;
import consent.sdk.core.internal.ui.model.TextConfig;
import consent.sdk.core.internal.util.JsonUtils;
import consent.sdk.core.internal.util.StringUtils;
import consent.sdk.core.internal.util.profile.ProfilePreferences;
import consent.sdk.core.internal.util.vendor.VendorDataUtils;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.DialogShowListener;
import ui.consent.FilterStore;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.nbcuni.telemundostation.tlmd48.R;
import com.onetrust.otpublishers.headless.Internal.Log.OTLogger;
import com.onetrust.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the adapter's selection listener, the click listener for both footer buttons and the
 * filter view callback, so every way of closing the sheet is decided inside this class.
 */
public class VendorFilterSheet extends BottomSheetDialogFragment
        implements FilterAdapter.FilterSelectionListener,
        View.OnClickListener,FilterViewCallbacks {

    /**
     * Log tag used when reading the preference-center JSON fails in onCreateView.
     */
    private static final String TAG = "VendorListFilter";

    /**
     * Vertical list of filter rows, set up in onCreateView with a LinearLayoutManager;
     * setHasFixedSize tells the RecyclerView that adapter changes never change its own size.
     */
    public RecyclerView filterList;

    /**
     * Holds the rows and the live selection; both commit paths read getSelectedFilters() from it,
     * and onCreateView creates it before returning the view, so it exists before any button can be
     * pressed.
     */
    public FilterAdapter filterAdapter;

    public TextView cancelButton;
    public RelativeLayout footerLayout, filterLayout;
    public View cancelDivider;
    public Button applyButton;

    public Context context;
    public BottomSheetDialog bottomSheet;
    public PreferenceCenter preferenceCenter;

    /**
     * Selection handed to the adapter as its starting state; cancel replaces it with savedFilters.
     */
    public Map selectedFilters;

    /**
     * Selection put back into selectedFilters when the user cancels.
     */
    public Map savedFilters;
    /**
     * Receives the adapter's selection, cast to HashMap, whenever a commit path runs.
     */
    public FilterStore filterStore;
    /**
     * Source of the preference-center JSON; onCreate dismisses the sheet when it is null, and
     * onCreateView calls it without a null check.
     */
    public OTPublishersHeadlessSDK sdk;
    /**
     * Supplies the UI mode and named typefaces; every typeface lookup checks it for null first.
     */
    public OTConfiguration otConfiguration;
    /**
     * Compared with "general" ignoring case, to choose between groups linked to general vendors
     * and the vendor list extracted from the preference-center data.
     */
    public String vendorType;
    /**
     * Created in onCreateView and used again by onConfigurationChanged.
     */
    public UiUtils uiHelper;

    @Override
    public final void onFilterSelected(int filter) {
        // Only the value 1 commits the adapter's current selection to filterStore and closes the
        // sheet; any other value changes nothing.
        if (filter == 1) {
            filterStore.saveFilters((HashMap) filterAdapter.getSelectedFilters());
            dismiss();
        }
    }

    @Override
    public final void onClick(View v) {
        // Both footer buttons route here and are told apart by view id; clicks from views with
        // other ids are ignored.
        int id = v.getId();
        if (id == R.id.btn_apply_filter) {
            filterStore.saveFilters((HashMap) filterAdapter.getSelectedFilters());
            dismiss();

        } else if (id == R.id.ot_cancel_filter) {
            // Cancel writes nothing to filterStore; it only makes selectedFilters refer to the
            // saved map again before closing.
            selectedFilters = savedFilters;
            dismiss();
        }
    }

    @Override
    public final void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-applies the sheet layout for the new configuration, using the context and helper
        // captured in onCreateView.
        uiHelper.updateSheetLayout(context, bottomSheet);
    }

    // <--- Fragment implementation --->

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across activity recreation, so the public fields set by the caller
        // survive a configuration change instead of being reset to null.
        setRetainInstance(true);
        // Without the SDK there is no preference-center data to show, so the sheet is closed; the
        // theme check below still runs after the dismiss call.
        if (sdk == null) {
            dismiss();
        }

        Context ctx = getActivity();
        // The sheet can switch to the SDK style only while this feature flag is on; otherwise the
        // default bottom-sheet theme stays.
        if (UiUtils.isFeatureEnabled(ctx, "OT_VENDOR_FILTER")) {
            // The SDK theme is only applied when the app asked for an OT theme override
            SharedPreferences appConfig = ctx.getSharedPreferences("com.onetrust.otpublishers.headless.preferenceOT_SDK_APP_CONFIGURATION", 0);
            // A missing key yields the no-override value, and an empty stored value is normalised
            // to the same value below, so later equals calls never see null.
            String sdkTheme = appConfig.getString("OT_UX_SDK_THEME", "NO_SDK_THEME_OVERRIDE");
            if (StringUtils.isNullOrEmpty(sdkTheme)) {
                sdkTheme = "NO_SDK_THEME_OVERRIDE";
            }
            // The SDK style is applied when the stored value equals OT_SDK_UI_THEME; any other
            // value falls through to a second test and, if that fails too, onCreate returns with
            // the default theme.
            if (!sdkTheme.equals("OT_SDK_UI_THEME")) {
                // Reads the same preference key a second time, with the same empty-value
                // normalisation, and tests it against the landscape full-screen theme name as the
                // other way to reach the SDK style.
                String landscapeTheme = ctx.getSharedPreferences("com.onetrust.otpublishers.headless.preferenceOT_SDK_APP_CONFIGURATION", 0)
                        .getString("OT_UX_SDK_THEME", "NO_SDK_THEME_OVERRIDE");
                if (StringUtils.isNullOrEmpty(landscapeTheme)) {
                    landscapeTheme = "NO_SDK_THEME_OVERRIDE";
                }
                if (!landscapeTheme.equals("OT_THEME_APP_COMPACT_LIGHT_NO_ACTION_BAR_LANDSCAPE_FULL_SCREEN")) {
                    return;
                }
            }
            OTLogger.a(Log.DEBUG, "OneTrust", "set theme to OT defined theme ");
            // setStyle has to run here in onCreate, before onCreateDialog builds the dialog, for
            // the style to take effect.
            setStyle(STYLE_NORMAL, R.style.OTSDKTheme);
        }
    }

    @Override
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // The show listener receives this fragment and the value 7; what happens when the dialog
        // appears is decided by DialogShowListener.
        dialog.setOnShowListener(new DialogShowListener(this, 7));
        return dialog;
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Context and UI helper are captured here, so onConfigurationChanged works only after the
        // view has been created.
        context = getContext();
        uiHelper = new UiUtils();
        // In dark mode, inflation goes through a clone of the inflater themed with an AppCompat
        // light no-action-bar theme; apart from that, both branches run the same steps.
        if (StringUtils.isDarkMode(context)) {
            LayoutInflater inflaterDarkMode = inflater.cloneInContext(new ContextThemeWrapper(context, com.wsi.mapsdk.R.style.Theme_AppCompat_Light_NoActionBar));
            View v = inflaterDarkMode.inflate(R.layout.fragment_ot_purpose_list, container, false);
            // The mode returned here is passed to the parser and also selects the fixed fallback
            // colours used when neither the layer nor the JSON gives a value.
            int onetrustUIMode = ConsentUtils.getUiMode(context, otConfiguration);

            final OTPublishersHeadlessSDK otPublishersHeadlessSDK = sdk;
            JSONObject pcData = null;
            PreferenceCenter pc = null;

            // Everything up to the catch fills pc. On a JSONException the remaining steps are
            // skipped and pc keeps what it had, staying null if the failure came before parse
            // returned; a null pc turns off the styling block further down.
            try {
                pcData = otPublishersHeadlessSDK.getPreferenceCenterData();
                final PreferenceCenterParser commonParser = new PreferenceCenterParser(context);
                pc = commonParser.parse(onetrustUIMode);

                //Preferred the UI values set on layers, then from pref center else defaults.

                //BG
                String backgroundColor = pc.backgroundColor;
                String pcData_backgroundColor = pcData.optString("PcBackgroundColor");

                // Colour order is: value from the parsed layer, then PcBackgroundColor from the
                // JSON (optString gives "" when the key is absent), then a fixed default. Example:
                // layer empty, key missing, mode 11 gives #2F2F2F; any other mode gives #FFFFFF.
                if (StringUtils.isNullOrEmpty(backgroundColor)) {
                    if (!StringUtils.isNullOrEmpty(pcData_backgroundColor)) {
                        backgroundColor = pcData_backgroundColor;
                    } else if (onetrustUIMode == 11) {
                        backgroundColor = "#2F2F2F";
                    } else {
                        backgroundColor = "#FFFFFF";
                    }
                }
                pc.backgroundColor = backgroundColor;

                //Button color
                String buttonColor = pc.buttonColor;
                String pcData_btnColor = pcData.optString("PcButtonColor");

                // Same three-step order for the button colour. For example, an empty layer value
                // with PcButtonColor "#123456" resolves to "#123456" whatever the mode; only when
                // both are empty does the mode pick #80BE5A or #6CC04A.
                if (StringUtils.isNullOrEmpty(buttonColor)) {
                    if (!StringUtils.isNullOrEmpty(pcData_btnColor)) {
                        buttonColor = pcData_btnColor;
                    } else if (onetrustUIMode == 11) {
                        buttonColor = "#80BE5A";
                    } else {
                        buttonColor = "#6CC04A";
                    }
                }
                pc.buttonColor = buttonColor;

                //text color
                SectionStyle textStyle = pc.textStyle;
                String textColor = textStyle.textColor;
                String pcData_txtColor = pcData.optString("PcTextColor");

                // Text colour resolves the same way and is written back into the shared textStyle
                // object, which later reaches the adapter through preferenceCenter.
                if (StringUtils.isNullOrEmpty(textColor)) {
                    if (!StringUtils.isNullOrEmpty(pcData_txtColor)) {
                        textColor = pcData_txtColor;
                    } else if (onetrustUIMode == 11) {
                        textColor = "#FFFFFF";
                    } else {
                        textColor = "#696969";
                    }
                }
                textStyle.textColor = textColor;

                //apply button
                ButtonConfig applyButtonConfig = pc.applyButtonConfig;
                // The apply label always comes from PCenterApplyFiltersText and replaces any label
                // from the layer; a missing key sets it to an empty string.
                String applyBtnText = pcData.optString("PCenterApplyFiltersText");
                applyButtonConfig.text = applyBtnText;

                String applyBtnTextColor = applyButtonConfig.getTextColor();
                if (StringUtils.isNullOrEmpty(applyBtnTextColor)) {
                    applyBtnTextColor = pcData.optString("PcButtonTextColor");
                }
                applyButtonConfig.text = applyBtnText;

                String applyBtnBgColor = applyButtonConfig.backgroundColor;
                // The apply button background falls back only to PcButtonColor, with no fixed
                // default, so it stays empty when both sources are empty.
                if (StringUtils.isNullOrEmpty(applyBtnBgColor)) {
                    applyBtnBgColor = pcData.optString("PcButtonColor");
                }
                applyButtonConfig.backgroundColor = applyBtnBgColor;

                SectionStyle cancelIFilter = pc.cancelStyle;
                String cancelBtnText = cancelIFilter.text;
                // The cancel label and its colour fall back to PCenterCancelFiltersText and
                // PcTextColor when the layer leaves them empty; neither has a fixed default.
                if (StringUtils.isNullOrEmpty(cancelBtnText)) {
                    cancelBtnText = pcData.optString("PCenterCancelFiltersText");
                }
                cancelIFilter.text = cancelBtnText;

                String cancelBtnTextColor = cancelIFilter.textColor;
                if (StringUtils.isNullOrEmpty(cancelBtnTextColor)) {
                    cancelBtnTextColor = pcData.optString("PcTextColor");
                }
                cancelIFilter.textColor = cancelBtnTextColor;

                SectionStyle filterTextStyle = pc.textStyle;
                String filterTextColor = filterTextStyle.textColor;
                if (StringUtils.isNullOrEmpty(filterTextColor)) {
                    filterTextStyle.text = pcData.optString("PcTextColor");
                }
            } catch (final JSONException e) {
                AppUtils.logJsonErrorWithPrefix("failed to initialize SDK list filter data, e: ", e,
                        Log.ERROR, TAG);
            }

            // View lookups come after the try block, so the list and buttons are wired even when
            // reading the JSON failed.
            filterList = v.findViewById(R.id.filter_list);
            filterList.setHasFixedSize(true);
            final LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            filterList.setLayoutManager(mLayoutManager);
            cancelButton = v.findViewById(R.id.ot_cancel_filter);
            footerLayout = v.findViewById(R.id.footer_layout);
            applyButton = (Button) v.findViewById(R.id.btn_apply_filter);
            footerLayout = (RelativeLayout) v.findViewById(R.id.footer_layout);
            filterLayout = (RelativeLayout) v.findViewById(R.id.filter_layout);
            cancelDivider = v.findViewById(R.id.cancel_divider);

            // Both buttons share this fragment as click listener; onClick tells them apart by id.
            applyButton.setOnClickListener(this);
            cancelButton.setOnClickListener(this);
            preferenceCenter = pc;
            JSONArray vendorData = null;

            // "general" in any letter case selects the group path; any other value, including
            // null, uses the vendor list extracted from pcData.
            if ("general".equalsIgnoreCase(vendorType)) {
                // Only groups that link at least one general vendor are offered as filters
                vendorData = new JSONArray();
                // Culture-domain data is kept as a JSON string in the default-user preferences
                // file, opened with mode 0 (private).
                SharedPreferences defaultUserPrefs = context.getSharedPreferences("com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0);
                SharedPreferences profilePrefs = null;
                boolean multiProfileEnabled = false;
                SharedPreferences appPrefs = AppUtils.getSdkPreferences(context, 0);
                // When multi-profile is enabled (treated as false if unset), the string is read
                // through ProfilePreferences built for the active profile id, which is an empty id
                // when none is stored.
                if (AppUtils.readBoolean(Boolean.FALSE, appPrefs, "OT_ENABLE_MULTI_PROFILE")) {
                    String activeProfileId = defaultUserPrefs.getString("OT_ACTIVE_PROFILE_ID", "");
                    profilePrefs = new ProfilePreferences(context, defaultUserPrefs, activeProfileId);
                    multiProfileEnabled = true;
                }
                String cultureDomainString = (multiProfileEnabled ? profilePrefs : defaultUserPrefs).getString("OTT_CULTURE_DOMAIN_DATA", "");
                JSONObject cultureDomainData = null;
                // An empty string or unparseable JSON leaves cultureDomainData null. It is then
                // replaced by an empty object, so the group filtering is skipped and vendorData
                // stays an empty array.
                if (!StringUtils.isNullOrEmpty(cultureDomainString)) {
                    try {
                        cultureDomainData = new JSONObject(cultureDomainString);
                    } catch (JSONException e) {
                        AppUtils.logJsonError(e, new StringBuilder("error while returning culture domain data, err: "),
                                Log.ERROR, "OneTrust");
                    }
                }
                if (cultureDomainData == null) {
                    cultureDomainData = new JSONObject();
                }
                if (!JsonUtils.isJsonObjectEmpty(cultureDomainData) && cultureDomainData.has("Groups")) {
                    try {
                        JSONArray groups = cultureDomainData.getJSONArray("Groups");
                        // Groups are copied in order when their GeneralVendorsIds array is
                        // non-empty. A group without that key throws and ends the loop: with three
                        // groups where the second lacks it, only the first can have been kept.
                        for (int index = 0; index < groups.length(); index++) {
                            JSONObject group = groups.getJSONObject(index);
                            if (!JsonUtils.isJsonArrayEmpty(group.getJSONArray("GeneralVendorsIds"))) {
                                vendorData.put(group);
                            }
                        }
                    } catch (JSONException e) {
                        AppUtils.logJsonErrorWithPrefix("error while filtering groups: ", e, Log.ERROR, "GeneralVendors");
                    }
                }
                OTLogger.a(Log.INFO,"GeneralVendors","General Vendor Linked Groups on Filter: " + vendorData);
            } else {
                // Vendor entries are taken from pcData by VendorDataUtils.extractVendors and then
                // narrowed by ConsentUtils.filterVendors.
                vendorData = ConsentUtils.filterVendors(VendorDataUtils.extractVendors(pcData));
            }
            // The adapter gets the rows, the starting selection, the resolved styling and this
            // fragment, which receives its onFilterSelected calls.
            filterAdapter = new FilterAdapter(vendorData, selectedFilters, preferenceCenter, otConfiguration, this);
            filterList.setAdapter(filterAdapter);

            // All layout and button styling below needs pc to have been produced; without it the
            // views keep their layout defaults.
            if (preferenceCenter != null) {
                // Both backgrounds use the resolved colour, which must be a string that
                // Color.parseColor accepts, such as "#FFFFFF".
                filterLayout.setBackgroundColor(Color.parseColor(preferenceCenter.backgroundColor));
                footerLayout.setBackgroundColor(Color.parseColor(preferenceCenter.backgroundColor));
                SectionStyle ifilter = preferenceCenter.cancelStyle;
                cancelButton.setText(ifilter.text);
                TextConfig cancelTextConfig = ifilter.textConfig;
                String cancelFontKey = cancelTextConfig.fontKey;
                Typeface cancelTypeface;
                // A typeface registered in otConfiguration under fontKey takes priority; otherwise
                // a typeface is created with fontStyle, either from fontFamily or, when that is
                // empty, from the button's current typeface.
                if (!StringUtils.isNullOrEmpty(cancelFontKey) && otConfiguration != null
                        && (cancelTypeface = otConfiguration.getOtTypeFaceMap(cancelFontKey)) != null) {
                    cancelButton.setTypeface(cancelTypeface);
                } else {
                    int cancelFontStyle = cancelTextConfig.fontStyle;
                    // When fontStyle is -1, the current typeface's style is kept: a bold current
                    // face gives a bold result. Configured values are used directly; for example,
                    // family sans-serif with style 2 gives sans-serif italic.
                    if (cancelFontStyle == -1) {
                        Typeface currentTypeface = cancelButton.getTypeface();
                        if (currentTypeface != null) {
                            cancelFontStyle = currentTypeface.getStyle();
                        }
                    }
                    cancelButton.setTypeface(!StringUtils.isNullOrEmpty(cancelTextConfig.fontFamily)
                            ? Typeface.create(cancelTextConfig.fontFamily, cancelFontStyle)
                            : Typeface.create(cancelButton.getTypeface(), cancelFontStyle));
                }
                if (!StringUtils.isNullOrEmpty(cancelTextConfig.fontSize)) {
                    // Font size is stored as a string and parsed as a float in scaled pixels, so
                    // "14" sets 14sp.
                    cancelButton.setTextSize(Float.parseFloat(cancelTextConfig.fontSize));
                }
                if (!StringUtils.isNullOrEmpty(ifilter.textColor)) {
                    cancelButton.setTextColor(Color.parseColor(ifilter.textColor));
                }
                if (!StringUtils.isNullOrEmpty(ifilter.textAlignment)) {
                    // Alignment is stored as a numeric string and converted with Integer.parseInt
                    // before ConsentUtils applies it to the cancel label.
                    ConsentUtils.setTextAlignment(cancelButton, Integer.parseInt(ifilter.textAlignment));
                }

                ButtonConfig preferenceCenterButton = preferenceCenter.applyButtonConfig;
                // The divider keeps its layout colour unless a divider colour was resolved.
                if (!StringUtils.isNullOrEmpty(preferenceCenter.dividerColor)) {
                    cancelDivider.setBackgroundColor(Color.parseColor(preferenceCenter.dividerColor));
                }
                applyButton.setText(preferenceCenterButton.getText());
                TextConfig applyTextConfig = preferenceCenterButton.textConfig;
                String applyFontKey = applyTextConfig.fontKey;
                Typeface applyTypeface;
                if (!StringUtils.isNullOrEmpty(applyFontKey) && otConfiguration != null
                        && (applyTypeface = otConfiguration.getOtTypeFaceMap(applyFontKey)) != null) {
                    applyButton.setTypeface(applyTypeface);
                } else {
                    int applyFontStyle = applyTextConfig.fontStyle;
                    if (applyFontStyle == -1) {
                        Typeface currentTypeface = applyButton.getTypeface();
                        if (currentTypeface != null) {
                            applyFontStyle = currentTypeface.getStyle();
                        }
                    }
                    applyButton.setTypeface(!StringUtils.isNullOrEmpty(applyTextConfig.fontFamily)
                            ? Typeface.create(applyTextConfig.fontFamily, applyFontStyle)
                            : Typeface.create(applyButton.getTypeface(), applyFontStyle));
                }
                if (!StringUtils.isNullOrEmpty(applyTextConfig.fontSize)) {
                    applyButton.setTextSize(Float.parseFloat(applyTextConfig.fontSize));
                }
                String applyTextColor = preferenceCenterButton.getTextColor();
                // The apply text colour falls back to PcButtonTextColor; if both are empty, the
                // button keeps its current text colour.
                if (StringUtils.isNullOrEmpty(applyTextColor)) {
                    applyTextColor = pcData.optString("PcButtonTextColor");
                }
                if (!StringUtils.isNullOrEmpty(applyTextColor)) {
                    applyButton.setTextColor(Color.parseColor(applyTextColor));
                }
                // Background and border come from the resolved button config; the background may
                // be empty when neither the layer nor the JSON supplied one.
                ConsentUtils.applyButtonStyle(context,
                        applyButton,
                        preferenceCenterButton, preferenceCenterButton.backgroundColor,
                        preferenceCenterButton.borderColor);
            }
            // The view is returned whether or not the JSON step succeeded.
            return v;
        } else {
            // Non-dark branch: inflates with the caller's inflater unchanged, then repeats each
            // step of the dark-mode branch.
            View v = inflater.inflate(R.layout.fragment_ot_purpose_list, container, false);
            int onetrustUIMode = ConsentUtils.getUiMode(context, otConfiguration);

            final OTPublishersHeadlessSDK otPublishersHeadlessSDK = sdk;
            JSONObject pcData = null;
            PreferenceCenter pc = null;

            // As in the dark-mode branch, a JSONException ends this block early, and pc stays null
            // if the failure came before parsing finished.
            try {
                pcData = otPublishersHeadlessSDK.getPreferenceCenterData();
                final PreferenceCenterParser commonParser = new PreferenceCenterParser(context);
                pc = commonParser.parse(onetrustUIMode);

                //Preferred the UI values set on layers, then from pref center else defaults.

                //BG
                String backgroundColor = pc.backgroundColor;
                String pcData_backgroundColor = pcData.optString("PcBackgroundColor");

                // Background falls back from the layer, to PcBackgroundColor, to #2F2F2F for mode
                // 11 or #FFFFFF for any other mode.
                if (StringUtils.isNullOrEmpty(backgroundColor)) {
                    if (!StringUtils.isNullOrEmpty(pcData_backgroundColor)) {
                        backgroundColor = pcData_backgroundColor;
                    } else if (onetrustUIMode == 11) {
                        backgroundColor = "#2F2F2F";
                    } else {
                        backgroundColor = "#FFFFFF";
                    }
                }
                pc.backgroundColor = backgroundColor;

                //Button color
                String buttonColor = pc.buttonColor;
                String pcData_btnColor = pcData.optString("PcButtonColor");

                // Button colour fallback: layer value, then PcButtonColor, then #80BE5A for mode
                // 11 or #6CC04A for any other mode.
                if (StringUtils.isNullOrEmpty(buttonColor)) {
                    if (!StringUtils.isNullOrEmpty(pcData_btnColor)) {
                        buttonColor = pcData_btnColor;
                    } else if (onetrustUIMode == 11) {
                        buttonColor = "#80BE5A";
                    } else {
                        buttonColor = "#6CC04A";
                    }
                }
                pc.buttonColor = buttonColor;

                //text color
                SectionStyle textStyle = pc.textStyle;
                String textColor = textStyle.textColor;
                String pcData_txtColor = pcData.optString("PcTextColor");

                // Text colour fallback: layer value, then PcTextColor, then #FFFFFF for mode 11 or
                // #696969 for any other mode.
                if (StringUtils.isNullOrEmpty(textColor)) {
                    if (!StringUtils.isNullOrEmpty(pcData_txtColor)) {
                        textColor = pcData_txtColor;
                    } else if (onetrustUIMode == 11) {
                        textColor = "#FFFFFF";
                    } else {
                        textColor = "#696969";
                    }
                }
                textStyle.textColor = textColor;

                //apply button
                ButtonConfig applyButtonConfig = pc.applyButtonConfig;
                // The apply label is always overwritten from the JSON; an absent key gives an
                // empty label.
                String applyBtnText = pcData.optString("PCenterApplyFiltersText");
                applyButtonConfig.text = applyBtnText;

                String applyBtnTextColor = applyButtonConfig.getTextColor();
                if (StringUtils.isNullOrEmpty(applyBtnTextColor)) {
                    applyBtnTextColor = pcData.optString("PcButtonTextColor");
                }
                applyButtonConfig.text = applyBtnText;

                String applyBtnBgColor = applyButtonConfig.backgroundColor;
                if (StringUtils.isNullOrEmpty(applyBtnBgColor)) {
                    applyBtnBgColor = pcData.optString("PcButtonColor");
                }
                applyButtonConfig.backgroundColor = applyBtnBgColor;

                SectionStyle cancelIFilter = pc.cancelStyle;
                String cancelBtnText = cancelIFilter.text;
                if (StringUtils.isNullOrEmpty(cancelBtnText)) {
                    cancelBtnText = pcData.optString("PCenterCancelFiltersText");
                }
                cancelIFilter.text = cancelBtnText;

                String cancelBtnTextColor = cancelIFilter.textColor;
                if (StringUtils.isNullOrEmpty(cancelBtnTextColor)) {
                    cancelBtnTextColor = pcData.optString("PcTextColor");
                }
                cancelIFilter.textColor = cancelBtnTextColor;

                SectionStyle filterTextStyle = pc.textStyle;
                String filterTextColor = filterTextStyle.textColor;
                if (StringUtils.isNullOrEmpty(filterTextColor)) {
                    filterTextStyle.text = pcData.optString("PcTextColor");
                }
            } catch (final JSONException e) {
                AppUtils.logJsonErrorWithPrefix("failed to initialize SDK list filter data, e: ", e,
                        Log.ERROR, TAG);
            }

            // These lookups must succeed for the layout used here, since each view is used without
            // a null check.
            filterList = v.findViewById(R.id.filter_list);
            filterList.setHasFixedSize(true);
            final LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            filterList.setLayoutManager(mLayoutManager);
            cancelButton = v.findViewById(R.id.ot_cancel_filter);
            footerLayout = v.findViewById(R.id.footer_layout);
            applyButton = (Button) v.findViewById(R.id.btn_apply_filter);
            footerLayout = (RelativeLayout) v.findViewById(R.id.footer_layout);
            filterLayout = (RelativeLayout) v.findViewById(R.id.filter_layout);
            cancelDivider = v.findViewById(R.id.cancel_divider);

            applyButton.setOnClickListener(this);
            cancelButton.setOnClickListener(this);
            preferenceCenter = pc;
            JSONArray vendorData = null;

            // Same group path as the dark-mode branch: only groups with a non-empty
            // GeneralVendorsIds array become filter rows.
            if ("general".equalsIgnoreCase(vendorType)) {
                // Only groups that link at least one general vendor are offered as filters
                vendorData = new JSONArray();
                SharedPreferences defaultUserPrefs = context.getSharedPreferences("com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0);
                SharedPreferences profilePrefs = null;
                boolean multiProfileEnabled = false;
                SharedPreferences appPrefs = AppUtils.getSdkPreferences(context, 0);
                if (AppUtils.readBoolean(Boolean.FALSE, appPrefs, "OT_ENABLE_MULTI_PROFILE")) {
                    String activeProfileId = defaultUserPrefs.getString("OT_ACTIVE_PROFILE_ID", "");
                    profilePrefs = new ProfilePreferences(context, defaultUserPrefs, activeProfileId);
                    multiProfileEnabled = true;
                }
                // With multi-profile on, the culture-domain string comes from the active profile's
                // preferences; otherwise it comes from the default-user file.
                String cultureDomainString = (multiProfileEnabled ? profilePrefs : defaultUserPrefs).getString("OTT_CULTURE_DOMAIN_DATA", "");
                JSONObject cultureDomainData = null;
                if (!StringUtils.isNullOrEmpty(cultureDomainString)) {
                    try {
                        cultureDomainData = new JSONObject(cultureDomainString);
                    } catch (JSONException e) {
                        AppUtils.logJsonError(e, new StringBuilder("error while returning culture domain data, err: "),
                                Log.ERROR, "OneTrust");
                    }
                }
                if (cultureDomainData == null) {
                    cultureDomainData = new JSONObject();
                }
                // An empty object or one without Groups leaves vendorData empty, so the sheet
                // shows no rows.
                if (!JsonUtils.isJsonObjectEmpty(cultureDomainData) && cultureDomainData.has("Groups")) {
                    try {
                        JSONArray groups = cultureDomainData.getJSONArray("Groups");
                        for (int index = 0; index < groups.length(); index++) {
                            JSONObject group = groups.getJSONObject(index);
                            if (!JsonUtils.isJsonArrayEmpty(group.getJSONArray("GeneralVendorsIds"))) {
                                vendorData.put(group);
                            }
                        }
                    } catch (JSONException e) {
                        AppUtils.logJsonErrorWithPrefix("error while filtering groups: ", e, Log.ERROR, "GeneralVendors");
                    }
                }
                OTLogger.a(Log.INFO,"GeneralVendors","General Vendor Linked Groups on Filter: " + vendorData);
            } else {
                vendorData = ConsentUtils.filterVendors(VendorDataUtils.extractVendors(pcData));
            }
            // The adapter starts from selectedFilters and reports back to this fragment through
            // onFilterSelected.
            filterAdapter = new FilterAdapter(vendorData, selectedFilters, preferenceCenter, otConfiguration, this);
            filterList.setAdapter(filterAdapter);

            // Styling runs only when pc was produced, so a failure before parsing leaves every
            // view in its layout style.
            if (preferenceCenter != null) {
                filterLayout.setBackgroundColor(Color.parseColor(preferenceCenter.backgroundColor));
                footerLayout.setBackgroundColor(Color.parseColor(preferenceCenter.backgroundColor));
                SectionStyle ifilter = preferenceCenter.cancelStyle;
                cancelButton.setText(ifilter.text);
                TextConfig cancelTextConfig = ifilter.textConfig;
                String cancelFontKey = cancelTextConfig.fontKey;
                Typeface cancelTypeface;
                // The registered typeface for fontKey wins when otConfiguration holds one;
                // otherwise family and style are applied as described for the dark-mode branch.
                if (!StringUtils.isNullOrEmpty(cancelFontKey) && otConfiguration != null
                        && (cancelTypeface = otConfiguration.getOtTypeFaceMap(cancelFontKey)) != null) {
                    cancelButton.setTypeface(cancelTypeface);
                } else {
                    int cancelFontStyle = cancelTextConfig.fontStyle;
                    if (cancelFontStyle == -1) {
                        Typeface currentTypeface = cancelButton.getTypeface();
                        if (currentTypeface != null) {
                            cancelFontStyle = currentTypeface.getStyle();
                        }
                    }
                    cancelButton.setTypeface(!StringUtils.isNullOrEmpty(cancelTextConfig.fontFamily)
                            ? Typeface.create(cancelTextConfig.fontFamily, cancelFontStyle)
                            : Typeface.create(cancelButton.getTypeface(), cancelFontStyle));
                }
                if (!StringUtils.isNullOrEmpty(cancelTextConfig.fontSize)) {
                    cancelButton.setTextSize(Float.parseFloat(cancelTextConfig.fontSize));
                }
                if (!StringUtils.isNullOrEmpty(ifilter.textColor)) {
                    cancelButton.setTextColor(Color.parseColor(ifilter.textColor));
                }
                if (!StringUtils.isNullOrEmpty(ifilter.textAlignment)) {
                    ConsentUtils.setTextAlignment(cancelButton, Integer.parseInt(ifilter.textAlignment));
                }

                ButtonConfig preferenceCenterButton = preferenceCenter.applyButtonConfig;
                if (!StringUtils.isNullOrEmpty(preferenceCenter.dividerColor)) {
                    cancelDivider.setBackgroundColor(Color.parseColor(preferenceCenter.dividerColor));
                }
                applyButton.setText(preferenceCenterButton.getText());
                TextConfig applyTextConfig = preferenceCenterButton.textConfig;
                String applyFontKey = applyTextConfig.fontKey;
                Typeface applyTypeface;
                if (!StringUtils.isNullOrEmpty(applyFontKey) && otConfiguration != null
                        && (applyTypeface = otConfiguration.getOtTypeFaceMap(applyFontKey)) != null) {
                    applyButton.setTypeface(applyTypeface);
                } else {
                    // A fontStyle of -1 keeps the apply button's current style rather than passing
                    // -1 to Typeface.create.
                    int applyFontStyle = applyTextConfig.fontStyle;
                    if (applyFontStyle == -1) {
                        Typeface currentTypeface = applyButton.getTypeface();
                        if (currentTypeface != null) {
                            applyFontStyle = currentTypeface.getStyle();
                        }
                    }
                    applyButton.setTypeface(!StringUtils.isNullOrEmpty(applyTextConfig.fontFamily)
                            ? Typeface.create(applyTextConfig.fontFamily, applyFontStyle)
                            : Typeface.create(applyButton.getTypeface(), applyFontStyle));
                }
                if (!StringUtils.isNullOrEmpty(applyTextConfig.fontSize)) {
                    applyButton.setTextSize(Float.parseFloat(applyTextConfig.fontSize));
                }
                String applyTextColor = preferenceCenterButton.getTextColor();
                // Falls back to PcButtonTextColor from the JSON when the config has no text
                // colour; the colour is set only if one of them is non-empty.
                if (StringUtils.isNullOrEmpty(applyTextColor)) {
                    applyTextColor = pcData.optString("PcButtonTextColor");
                }
                if (!StringUtils.isNullOrEmpty(applyTextColor)) {
                    applyButton.setTextColor(Color.parseColor(applyTextColor));
                }
                ConsentUtils.applyButtonStyle(context,
                        applyButton,
                        preferenceCenterButton, preferenceCenterButton.backgroundColor,
                        preferenceCenterButton.borderColor);
            }
            // Returned with rows and styling in place, or unstyled if the JSON step failed before
            // parsing.
            return v;
        }
    }

    public interface Listener {}
}
