/*
 * Binds a vendor's purpose list over one shared row layout: a description row at position 0, an
 * SDK list title row at position 1, one row per purpose object, then a powered-by logo row.
 * getItemCount reports purposes.length() + 3, and onBindViewHolder routes each position to its row
 * kind and hides the views that kind does not use. Purpose rows show each object's "Name" value,
 * tinted in textColor together with any compound drawables, and are styled from itemConfig. The
 * header rows use headerConfig, and a typeface registered in OTConfiguration under the configured
 * font name takes precedence. Exceptions during a bind are caught and logged, leaving that row
 * partly bound.
 */
package vendor.purposes;

import sdk.LogUtils;
import sdk.internal.consent.core.util.StringUtils;
import sdk.internal.consent.core.ui.helper.ConsentUtils;
import sdk.internal.consent.core.ui.model.PurposeConfig;
import sdk.internal.consent.core.ui.model.SectionStyle;
import sdk.internal.consent.core.ui.model.TextConfig;
import sdk.internal.consent.core.ui.view.FooterRenderer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nbcuni.telemundostation.tlmd48.R;
import com.onetrust.otpublishers.headless.Public.DataModel.OTConfiguration;

import org.json.JSONArray;

public class VendorPurposeAdapter extends RecyclerView.Adapter {
    /**
     * Set to "general" by the constructor, so purpose rows always read the "Name" key.
     */
    public final String vendorType;
    public final Context context;
    /**
     * Each element must be a JSON object with the key chosen by vendorType; a missing key throws
     * JSONException into the bind's catch.
     */
    public final JSONArray purposes;
    /**
     * Parsed with Color.parseColor for the description, the purpose text and the drawable tint, so
     * it must be a color string that method accepts, such as "#RRGGBB".
     */
    public final String textColor;
    public final FooterRenderer poweredByLogoRenderer;
    public final OTConfiguration otConfiguration;
    public final PurposeConfig itemConfig;
    public final PurposeConfig headerConfig;
    public final String sdkListTitle;
    /**
     * An int color applied as-is to the SDK list title.
     */
    public final int sdkListTitleColor;
    public final String description;

    /**
     * Caches the views of a row; all positions share one layout, so binding decides which views
     * each row shows.
     */
    public static class PurposeViewHolder extends RecyclerView.ViewHolder {
        public final TextView purposeItem;
        public final TextView description;
        public final TextView sdkListTitle;
        public final TextView poweredByLogo;

        public PurposeViewHolder(View view) {
            super(view);
            this.purposeItem = view.findViewById(R.id.vd_purpose_item);
            this.description = view.findViewById(R.id.general_vendor_description);
            this.sdkListTitle = view.findViewById(R.id.general_vendor_sdk_list_title);
            this.poweredByLogo = view.findViewById(R.id.view_powered_by_logo);
        }
    }

    /**
     * Unlike a list built without header text, this constructor takes description and
     * sdkListTitle, so rows 0 and 1 show content whenever those strings are non-empty.
     */
    public VendorPurposeAdapter(Context context,
                                JSONArray purposes, String textColor, PurposeConfig itemConfig,
                                OTConfiguration otConfiguration, String sdkListTitle, int sdkListTitleColor,
                                PurposeConfig headerConfig, String description, FooterRenderer poweredByLogoRenderer) {
        this.context = context;
        this.purposes = purposes;
        this.textColor = textColor;
        this.itemConfig = itemConfig;
        this.otConfiguration = otConfiguration;
        this.vendorType = "general";
        this.sdkListTitle = sdkListTitle;
        this.sdkListTitleColor = sdkListTitleColor;
        this.headerConfig = headerConfig;
        this.description = description;
        this.poweredByLogoRenderer = poweredByLogoRenderer;
    }

    /**
     * Applies itemConfig.contentStyle to the purpose text in the order size, alignment, typeface;
     * the caller checks itemConfig for null. Size and alignment are numeric strings: "16" gives
     * setTextSize(16f) in scaled pixels, while text that does not parse throws up to the bind's
     * catch after any earlier step took effect.
     */
    public final void applyItemStyle(PurposeViewHolder purposeViewHolder) {
        SectionStyle sectionStyle = this.itemConfig.contentStyle;
        if (!StringUtils.isEmpty(sectionStyle.textConfig.textSize)) {
            purposeViewHolder.purposeItem.setTextSize(Float.parseFloat(this.itemConfig.contentStyle.textConfig.textSize));
        }
        if (!StringUtils.isEmpty(this.itemConfig.contentStyle.textAlignment)) {
            purposeViewHolder.purposeItem.setTextAlignment(Integer.parseInt(this.itemConfig.contentStyle.textAlignment));
        }
        TextConfig textConfig = this.itemConfig.contentStyle.textConfig;
        String fontName = textConfig.fontName;
        // A typeface registered in OTConfiguration under fontName is used directly. The return
        // skips only the fallback, since size and alignment are already applied.
        Typeface otTypeFaceMap = (StringUtils.isEmpty(fontName) || this.otConfiguration == null) ? null : this.otConfiguration.getOtTypeFaceMap(fontName);
        if (otTypeFaceMap != null) {
            purposeViewHolder.purposeItem.setTypeface(otTypeFaceMap);
            return;
        }
        // -1 means "keep the view's current style"
        int style = textConfig.textStyle;
        // Example: textStyle -1 on an italic view yields Typeface.ITALIC, keeping the current
        // look.
        if (style == -1 && purposeViewHolder.purposeItem.getTypeface() != null) {
            style = purposeViewHolder.purposeItem.getTypeface().getStyle();
        }
        // With no fontFamily the current typeface is restyled; otherwise the named family is
        // created with the resolved style.
        purposeViewHolder.purposeItem.setTypeface(StringUtils.isEmpty(textConfig.fontFamily) ? Typeface.create(purposeViewHolder.purposeItem.getTypeface(), style) :
                Typeface.create(textConfig.fontFamily, style));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new PurposeViewHolder(androidx.recyclerview.widget.a_2.c(viewGroup, R.layout.ot_general_vendor_details_purpose_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        String description = this.description;
        String sdkListTitle = this.sdkListTitle;
        JSONArray purposes = this.purposes;
        PurposeViewHolder purposeViewHolder = (PurposeViewHolder) viewHolder;
        // Holders are never reused for another position, so each row's visibility choices stay
        // with that row and do not leak into a row of another kind.
        purposeViewHolder.setIsRecyclable(false);
        try {
            int length = purposes.length();
            OTConfiguration configuration = this.otConfiguration;
            TextView poweredByLogoView = purposeViewHolder.poweredByLogo;
            TextView purposeItemView = purposeViewHolder.purposeItem;
            TextView descriptionView = purposeViewHolder.description;
            TextView sdkListTitleView = purposeViewHolder.sdkListTitle;
            // Row 0 is the description, row 1 the SDK list title, the last row the powered-by logo.
            if (position == length + 2) {
                // With 5 purposes the count is 8 and position 7 is the logo. Testing this first
                // means an empty array's position 2 reaches the logo branch, not getJSONObject(0).
                purposeItemView.setVisibility(View.GONE);
                sdkListTitleView.setVisibility(View.GONE);
                descriptionView.setVisibility(View.GONE);
                this.poweredByLogoRenderer.showPoweredByLogo(poweredByLogoView, configuration);
            } else if (position <= 1) {
                // Row 0 reads headerConfig.contentStyle and row 1 reads headerConfig.titleStyle.
                PurposeConfig purposeConfig = this.headerConfig;
                if (position == 0) {
                    purposeItemView.setVisibility(View.GONE);
                    sdkListTitleView.setVisibility(View.GONE);
                    poweredByLogoView.setVisibility(View.GONE);
                    if (StringUtils.isEmpty(description)) {
                        // A null or empty description hides the row and returns before color
                        // parsing and styling.
                        descriptionView.setVisibility(View.GONE);
                        return;
                    }
                    descriptionView.setVisibility(View.VISIBLE);
                    // Text is set before textColor is parsed, so a bad color leaves the text shown
                    // but unstyled.
                    ConsentUtils.setFormattedText(this.context, descriptionView, description);
                    descriptionView.setTextColor(Color.parseColor(this.textColor));
                    // Typeface is resolved first, with no early return, so the alignment and size
                    // steps below always run afterwards.
                    TextConfig textConfig = purposeConfig.contentStyle.textConfig;
                    String fontName = textConfig.fontName;
                    Typeface otTypeFaceMap = (StringUtils.isEmpty(fontName) || configuration == null) ? null : configuration.getOtTypeFaceMap(fontName);
                    if (otTypeFaceMap != null) {
                        descriptionView.setTypeface(otTypeFaceMap);
                    } else {
                        int style = textConfig.textStyle;
                        if (style == -1 && descriptionView.getTypeface() != null) {
                            style = descriptionView.getTypeface().getStyle();
                        }
                        descriptionView.setTypeface(StringUtils.isEmpty(textConfig.fontFamily) ? Typeface.create(descriptionView.getTypeface(), style) : Typeface.create(textConfig.fontFamily, style));
                    }
                    if (!StringUtils.isEmpty(purposeConfig.contentStyle.textAlignment)) {
                        descriptionView.setTextAlignment(Integer.parseInt(purposeConfig.contentStyle.textAlignment));
                    }
                    SectionStyle sectionStyle = purposeConfig.contentStyle;
                    if (!StringUtils.isEmpty(sectionStyle.textConfig.textSize)) {
                        descriptionView.setTextSize(Float.parseFloat(sectionStyle.textConfig.textSize));
                    }
                } else if (position == 1) {
                    purposeItemView.setVisibility(View.GONE);
                    descriptionView.setVisibility(View.GONE);
                    poweredByLogoView.setVisibility(View.GONE);
                    if (StringUtils.isEmpty(sdkListTitle)) {
                        // An empty title hides the row, skipping the heading flag and all styling.
                        sdkListTitleView.setVisibility(View.GONE);
                        return;
                    }
                    sdkListTitleView.setVisibility(View.VISIBLE);
                    sdkListTitleView.setText(sdkListTitle);
                    sdkListTitleView.setTextColor(this.sdkListTitleColor);
                    // Marks the title as a heading for accessibility services that navigate by
                    // heading.
                    ViewCompat.setAccessibilityHeading(sdkListTitleView, true);
                    // The title takes its font, alignment and size from titleStyle, following the
                    // same typeface precedence as the description.
                    TextConfig titleTextConfig = purposeConfig.titleStyle.textConfig;
                    String titleFontName = titleTextConfig.fontName;
                    Typeface titleTypeface = (StringUtils.isEmpty(titleFontName) || configuration == null) ? null : configuration.getOtTypeFaceMap(titleFontName);
                    if (titleTypeface != null) {
                        sdkListTitleView.setTypeface(titleTypeface);
                    } else {
                        int style = titleTextConfig.textStyle;
                        if (style == -1 && sdkListTitleView.getTypeface() != null) {
                            style = sdkListTitleView.getTypeface().getStyle();
                        }
                        sdkListTitleView.setTypeface(StringUtils.isEmpty(titleTextConfig.fontFamily) ? Typeface.create(sdkListTitleView.getTypeface(), style) : Typeface.create(titleTextConfig.fontFamily, style));
                    }
                    if (!StringUtils.isEmpty(purposeConfig.titleStyle.textAlignment)) {
                        sdkListTitleView.setTextAlignment(Integer.parseInt(purposeConfig.titleStyle.textAlignment));
                    }
                    SectionStyle titleStyle = purposeConfig.titleStyle;
                    if (!StringUtils.isEmpty(titleStyle.textConfig.textSize)) {
                        sdkListTitleView.setTextSize(Float.parseFloat(titleStyle.textConfig.textSize));
                    }
                }
            } else {
                // Position 2 maps to object 0, so with 3 purposes, positions 2 to 4 read objects 0
                // to 2.
                purposeItemView.setText(purposes.getJSONObject(position - 2).getString("general".equalsIgnoreCase(this.vendorType) ? "Name" : "name"));
                purposeItemView.setTextColor(Color.parseColor(this.textColor));
                // getCompoundDrawablesRelative returns the start, top, end and bottom slots, with
                // null where a slot has no drawable. SRC_IN keeps each drawable's shape and paints
                // it in textColor, so any icon matches the text.
                for (Drawable drawable : purposeItemView.getCompoundDrawablesRelative()) {
                    if (drawable != null) {
                        drawable.setColorFilter(new PorterDuffColorFilter(Color.parseColor(this.textColor), PorterDuff.Mode.SRC_IN));
                    }
                }
                // Without itemConfig, the row keeps the layout's size, alignment and typeface, and
                // only the text and color set above change.
                if (this.itemConfig != null) {
                    applyItemStyle(purposeViewHolder);
                }
            }
        } catch (Exception e) {
            // Logs parse failures for colors, sizes and alignment, missing JSON keys and renderer
            // errors instead of rethrowing, so one bad entry cannot stop the rest of the list from
            // binding.
            LogUtils.appendAndLog(e, new StringBuilder("error while rendering purpose items in Vendor detail screen "), 6, "OneTrust");
        }
    }

    // Description, SDK list title and powered-by logo rows around the purposes.
    @Override
    public int getItemCount() {
        // Two header rows plus the logo row: an empty array still gives 3 rows, whose header rows
        // show only if their strings are non-empty.
        return this.purposes.length() + 3;
    }
}
