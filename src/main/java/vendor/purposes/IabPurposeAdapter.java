/*
 * Binds a purpose list with one layout per row: a description row at position 0, an SDK list title
 * row at position 1, one row per string in the purposes array, and a powered-by logo row last.
 * getItemCount reports purposes.length() + 3, and onBindViewHolder maps each position onto one of
 * those kinds and hides the views the kind does not use. The two header rows are styled from
 * headerConfig and purpose rows from itemConfig. A typeface registered in OTConfiguration under
 * the configured font name takes precedence over the family and style fallback. Any exception
 * thrown during a bind is caught and logged, so a bad color, number or array entry leaves that row
 * partly bound instead of failing the list.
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
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nbcuni.telemundostation.tlmd48.R;
import com.onetrust.otpublishers.headless.Public.DataModel.OTConfiguration;

import org.json.JSONArray;

/**
 * Holds only final inputs set once in the constructor, so the row layout depends on the purposes
 * array length alone.
 */
public class IabPurposeAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Read by index as strings at bind time; its length fixes both the item count and the position
     * of the logo row.
     */
    public final JSONArray purposes;
    /**
     * Passed to Color.parseColor on each description and purpose bind, so it must be a color
     * string that method accepts, such as "#RRGGBB"; anything else throws into the bind's catch.
     */
    public final String textColor;
    public final FooterRenderer poweredByLogoRenderer;
    public final OTConfiguration otConfiguration;
    public final PurposeConfig itemConfig;
    public final PurposeConfig headerConfig;
    /**
     * Fixed to an empty string by the constructor, as are description and a title color of 0, so
     * rows 0 and 1 always bind with all their views hidden.
     */
    public final String sdkListTitle;
    public final int sdkListTitleColor;
    public final String description;

    /**
     * Caches every view a row may need; since all positions share one layout, each holder carries
     * all of them and binding chooses which are visible.
     */
    public static class IabPurposeViewHolder extends RecyclerView.ViewHolder {
        public final TextView purposeItem;
        public final RelativeLayout itemHeader;
        public final View divider;
        public final TextView description;
        public final TextView sdkListTitle;
        public final TextView poweredByLogo;

        public IabPurposeViewHolder(View view) {
            super(view);
            this.purposeItem = view.findViewById(R.id.iab_illustration_purpose_item);
            this.itemHeader = view.findViewById(R.id.iab_illustration_item_header);
            this.divider = view.findViewById(R.id.iab_illustration_purpose_item_divider);
            this.description = view.findViewById(R.id.general_vendor_description);
            this.sdkListTitle = view.findViewById(R.id.general_vendor_sdk_list_title);
            this.poweredByLogo = view.findViewById(R.id.view_powered_by_logo);
        }
    }

    /**
     * Offers no parameters for description or SDK list title, so the visible list is the purposes
     * followed by the logo row.
     */
    public IabPurposeAdapter(Context context, JSONArray purposes, String textColor, PurposeConfig itemConfig, OTConfiguration otConfiguration, PurposeConfig headerConfig, FooterRenderer poweredByLogoRenderer) {
        this.context = context;
        this.purposes = purposes;
        this.textColor = textColor;
        this.itemConfig = itemConfig;
        this.otConfiguration = otConfiguration;
        this.sdkListTitle = "";
        this.sdkListTitleColor = 0;
        this.headerConfig = headerConfig;
        this.description = "";
        this.poweredByLogoRenderer = poweredByLogoRenderer;
    }

    /**
     * Applies itemConfig.contentStyle to the purpose text in the order size, alignment, typeface;
     * the caller has already checked itemConfig for null. Size and alignment arrive as strings and
     * are parsed here: "14" becomes setTextSize(14f), in scaled pixels, while a non-numeric value
     * throws NumberFormatException up to the bind's catch, with any earlier step already applied.
     */
    public final void applyItemStyle(IabPurposeViewHolder iabPurposeViewHolder) {
        SectionStyle sectionStyle = this.itemConfig.contentStyle;
        if (!StringUtils.isEmpty(sectionStyle.textConfig.textSize)) {
            iabPurposeViewHolder.purposeItem.setTextSize(Float.parseFloat(this.itemConfig.contentStyle.textConfig.textSize));
        }
        if (!StringUtils.isEmpty(this.itemConfig.contentStyle.textAlignment)) {
            iabPurposeViewHolder.purposeItem.setTextAlignment(Integer.parseInt(this.itemConfig.contentStyle.textAlignment));
        }
        TextConfig textConfig = this.itemConfig.contentStyle.textConfig;
        String fontName = textConfig.fontName;
        // A named typeface from OTConfiguration wins outright. The early return skips only the
        // family and style fallback, because size and alignment were set above.
        Typeface otTypeFaceMap = (StringUtils.isEmpty(fontName) || this.otConfiguration == null) ? null : this.otConfiguration.getOtTypeFaceMap(fontName);
        if (otTypeFaceMap != null) {
            iabPurposeViewHolder.purposeItem.setTypeface(otTypeFaceMap);
            return;
        }
        // -1 means "keep the view's current style"
        int style = textConfig.textStyle;
        // Example: textStyle -1 on a view whose current typeface is bold gives style
        // Typeface.BOLD, so the rebuilt typeface stays bold.
        if (style == -1 && iabPurposeViewHolder.purposeItem.getTypeface() != null) {
            style = iabPurposeViewHolder.purposeItem.getTypeface().getStyle();
        }
        // With no fontFamily the view's current typeface is restyled; otherwise a family is
        // created by name with the resolved style.
        iabPurposeViewHolder.purposeItem.setTypeface(StringUtils.isEmpty(textConfig.fontFamily) ? Typeface.create(iabPurposeViewHolder.purposeItem.getTypeface(), style) : Typeface.create(textConfig.fontFamily, style));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new IabPurposeViewHolder(androidx.recyclerview.widget.a_2.c(viewGroup, R.layout.ot_iab_illustration_details_purpose_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        String sdkListTitle = this.sdkListTitle;
        String description = this.description;
        JSONArray purposes = this.purposes;
        IabPurposeViewHolder iabPurposeViewHolder = (IabPurposeViewHolder) viewHolder;
        // A non-recyclable holder is never rebound to another position, so visibility set for one
        // row kind, and views a purpose row leaves untouched, cannot carry over from a different
        // kind.
        iabPurposeViewHolder.setIsRecyclable(false);
        try {
            int length = purposes.length();
            OTConfiguration configuration = this.otConfiguration;
            TextView poweredByLogoView = iabPurposeViewHolder.poweredByLogo;
            TextView purposeItemView = iabPurposeViewHolder.purposeItem;
            TextView descriptionView = iabPurposeViewHolder.description;
            TextView sdkListTitleView = iabPurposeViewHolder.sdkListTitle;
            // Row 0 is the description, row 1 the SDK list title, the last row the powered-by logo.
            if (position == length + 2) {
                // This test runs first. With an empty array the count is 3 and position 2 is the
                // logo, so checking it before the purpose branch keeps getString(0) from being
                // called on an empty array.
                purposeItemView.setVisibility(View.GONE);
                sdkListTitleView.setVisibility(View.GONE);
                descriptionView.setVisibility(View.GONE);
                this.poweredByLogoRenderer.showPoweredByLogo(poweredByLogoView, configuration);
            } else if (position <= 1) {
                // Both header rows read headerConfig: the description uses contentStyle and the
                // SDK list title uses titleStyle.
                PurposeConfig purposeConfig = this.headerConfig;
                if (position == 0) {
                    purposeItemView.setVisibility(View.GONE);
                    sdkListTitleView.setVisibility(View.GONE);
                    poweredByLogoView.setVisibility(View.GONE);
                    if (StringUtils.isEmpty(description)) {
                        // An empty description hides the row and returns before any color parsing
                        // or styling runs.
                        descriptionView.setVisibility(View.GONE);
                        return;
                    }
                    descriptionView.setVisibility(View.VISIBLE);
                    // Text is set before textColor is parsed, so an unparsable color leaves the
                    // description visible with text but without the header style.
                    ConsentUtils.setFormattedText(this.context, descriptionView, description);
                    descriptionView.setTextColor(Color.parseColor(this.textColor));
                    // This uses the same precedence as applyItemStyle, but typeface comes first
                    // and there is no early return, so alignment and size always follow.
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
                        // An empty title hides the row and skips the heading flag and styling.
                        sdkListTitleView.setVisibility(View.GONE);
                        return;
                    }
                    sdkListTitleView.setVisibility(View.VISIBLE);
                    sdkListTitleView.setText(sdkListTitle);
                    // The title color is already an int color and is applied directly, with no
                    // string parsing.
                    sdkListTitleView.setTextColor(this.sdkListTitleColor);
                    // Screen readers that navigate by heading then stop at the SDK list title.
                    ViewCompat.setAccessibilityHeading(sdkListTitleView, true);
                    // The title is styled from titleStyle, not contentStyle, with the same
                    // typeface precedence as the description.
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
                // The first purpose row has no divider above it.
                if (position == 2) {
                    // Only position 2 is changed. Because holders are not recycled, other purpose
                    // rows keep the divider visibility from the layout.
                    iabPurposeViewHolder.divider.setVisibility(View.GONE);
                }
                iabPurposeViewHolder.itemHeader.setVisibility(View.VISIBLE);
                // The position is shifted past the two header rows: with 4 purposes, positions 2
                // to 5 read indices 0 to 3 and position 6 is the logo.
                ConsentUtils.setFormattedText(this.context, purposeItemView, purposes.getString(position - 2));
                purposeItemView.setTextColor(Color.parseColor(this.textColor));
                // Without itemConfig, only text and color are applied, and size, alignment and
                // typeface stay as the layout set them.
                if (this.itemConfig != null) {
                    applyItemStyle(iabPurposeViewHolder);
                }
            }
        } catch (Exception e) {
            // Catches parse failures for color, size and alignment, JSON access failures and
            // renderer errors, logging them without rethrowing.
            LogUtils.appendAndLog(e, new StringBuilder("error while rendering purpose items in Vendor detail screen "), 6, "OneTrust");
        }
    }

    // Description, SDK list title and powered-by logo rows around the purposes.
    @Override
    public int getItemCount() {
        // An empty array still yields 3 rows: two hidden header rows and the logo.
        return this.purposes.length() + 3;
    }
}
