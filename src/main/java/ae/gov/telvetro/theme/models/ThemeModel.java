/*
 * Describes one theme: its id, enabled flag, date range, two localized names, three color strings
 * and seven image file names. It is built empty, from a JSON object, or from a database Cursor
 * through map, and contentValues writes it back under the same column names. Dates and colors are
 * kept as raw strings and converted on each read, using ThemeManager's day format and
 * Color.parseColor. The drawable getters resolve image names through ResourceManager and load the
 * files into Drawables.
 */
package ae.gov.telvetro.theme.models;

import ae.gov.telvetro.annotation.LocalizeField;
import ae.gov.telvetro.database.models.DBModel;
import ae.gov.telvetro.json.JSON;
import ae.gov.telvetro.resourcemanager.manager.ResourceManager;
import ae.gov.telvetro.theme.ThemeManager;
import ae.gov.telvetro.utils.DSGImageLoader;
import ae.gov.telvetro.utils.LocalizationUtility;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;

import androidx.core.graphics.ColorUtils;

import java.io.File;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class ThemeModel extends DBModel {

    private static final String TAG = ThemeModel.class.getName();
    private int themeId;
    private boolean enabled;
    /**
     * Held as yyyy-MM-dd text; getDate reads an empty string as today.
     */
    private String startDate;
    private String endDate;
    @LocalizeField("nameEN")
    private String nameEN;
    @LocalizeField("nameAR")
    private String nameAR;
    /**
     * Colors are kept in any form Color.parseColor accepts, such as #RRGGBB; an unparseable value
     * reads back as 0.
     */
    private String primaryColor;
    private String secondaryColor;
    private String warningColor;
    private String themeIconImage;
    private String mainBackgroundImage;
    private String primaryLogoImage;
    private String primaryBarBackgroundImage;
    /**
     * May be empty, and ThemeManager then leaves it out of the file check.
     */
    private String secondaryBarBackgroundImage;
    /**
     * This is not among the files ThemeManager requires before it accepts a theme.
     */
    private String glowEffectImage;
    private String searchItemImage;

    public ThemeModel() {

    }

    /**
     * DBModel reads its own columns first; map then fills this class's columns.
     */
    public ThemeModel(Cursor cursor) {
        super(cursor);
        map(cursor);
    }

    /**
     * A JSONException on any key stops the remaining assignments: fields set before it keep their
     * values, and the rest stay at their defaults.
     */
    public ThemeModel(JSONObject object) {
        super(object);
        try {
            // themeId picks its spelling by its own presence and falls back to the all-lowercase
            // key.
            this.setThemeId(JSON.getIntValue(object, !object.has("themeId") ? "themeId".toLowerCase() : "themeId"));
            // The theme is enabled when either the enabled key or the enable key is true.
            this.setEnabled(JSON.getBoolValue(object, "enabled") || JSON.getBoolValue(object, "enable"));
            this.setStartDate(JSON.getStringValue(object, object.has("startDate") ? "startDate" : "startDate".toLowerCase()));
            // From here on, each key picks its spelling by whether startDate is present: camelCase
            // when it is, all lowercase when it is not. A payload without startDate is therefore
            // read entirely through lowercase names.
            this.setEndDate(JSON.getStringValue(object, !object.has("startDate") ? "endDate".toLowerCase() : "endDate"));
            // The English name always comes from the plain name key, whatever the spelling of the
            // others.
            this.setNameEN(JSON.getStringValue(object, "name"));
            this.setNameAR(JSON.getStringValue(object, !object.has("startDate") ? "nameAr".toLowerCase() : "nameAr"));
            this.setPrimaryColor(JSON.getStringValue(object, !object.has("startDate") ? "primaryColor".toLowerCase() : "primaryColor"));
            this.setSecondaryColor(JSON.getStringValue(object, !object.has("startDate") ? "secondaryColor".toLowerCase() : "secondaryColor"));
            this.setWarningColor(JSON.getStringValue(object, !object.has("startDate") ? "warningColor".toLowerCase() : "warningColor"));
            this.setThemeIconImage(JSON.getStringValue(object, !object.has("startDate") ? "themeIcon".toLowerCase() : "themeIcon"));
            this.setMainBackgroundImage(JSON.getStringValue(object, !object.has("startDate") ? "mainBackgroundImage".toLowerCase() : "mainBackgroundImage"));
            this.setPrimaryLogoImage(JSON.getStringValue(object, !object.has("startDate") ? "primaryLogoImage".toLowerCase() : "primaryLogoImage"));
            this.setPrimaryBarBackgroundImage(JSON.getStringValue(object, !object.has("startDate") ? "primaryBarBackgroundImage".toLowerCase() : "primaryBarBackgroundImage"));
            this.setSecondaryBarBackgroundImage(JSON.getStringValue(object, !object.has("startDate") ? "secondaryBarBackgroundImage".toLowerCase() : "secondaryBarBackgroundImage"));
            this.setGlowEffectImage(JSON.getStringValue(object, !object.has("startDate") ? "glowEffectImage".toLowerCase() : "glowEffectImage"));
            this.setSearchItemImage(JSON.getStringValue(object, !object.has("startDate") ? "searchItemImage".toLowerCase() : "searchItemImage"));

        } catch (JSONException e) {
            Log.d(TAG, e.getMessage());
        }
    }

    @Override
    public void map(Cursor cursor) {
        super.map(cursor);

        // These column names must match those written by contentValues; the icon uses the column
        // iconImage, not the field name.
        this.setThemeId(cursor.getInt(cursor.getColumnIndex("themeId")));
        // Any stored value other than 1 reads as disabled.
        this.setEnabled(cursor.getInt(cursor.getColumnIndex("enabled")) == 1 ? true : false);
        this.setStartDate(cursor.getString(cursor.getColumnIndex("startDate")));
        this.setEndDate(cursor.getString(cursor.getColumnIndex("endDate")));
        this.setNameEN(cursor.getString(cursor.getColumnIndex("nameEN")));
        this.setNameAR(cursor.getString(cursor.getColumnIndex("nameAR")));
        this.setPrimaryColor(cursor.getString(cursor.getColumnIndex("primaryColor")));
        this.setSecondaryColor(cursor.getString(cursor.getColumnIndex("secondaryColor")));
        this.setWarningColor(cursor.getString(cursor.getColumnIndex("warningColor")));
        this.setThemeIconImage(cursor.getString(cursor.getColumnIndex("iconImage")));
        this.setMainBackgroundImage(cursor.getString(cursor.getColumnIndex("mainBackgroundImage")));
        this.setPrimaryLogoImage(cursor.getString(cursor.getColumnIndex("primaryLogoImage")));
        this.setPrimaryBarBackgroundImage(cursor.getString(cursor.getColumnIndex("primaryBarBackgroundImage")));
        this.setSecondaryBarBackgroundImage(cursor.getString(cursor.getColumnIndex("secondaryBarBackgroundImage")));
        this.setGlowEffectImage(cursor.getString(cursor.getColumnIndex("glowEffectImage")));
        this.setSearchItemImage(cursor.getString(cursor.getColumnIndex("searchItemImage")));

    }


    @Override
    public ContentValues contentValues() {
        // Starting from the base values keeps DBModel's own columns in the row.
        ContentValues contentValues = super.contentValues();
        contentValues.put("themeId", this.getThemeId());
        // Stored as a boolean, which SQLite keeps as 1 or 0, matching the == 1 test in map.
        contentValues.put("enabled", this.isEnabled());
        // Dates and colors are stored as their raw strings, so they round-trip unchanged through
        // map.
        contentValues.put("startDate", this.getStartDateValue());
        contentValues.put("endDate", this.getEndDateValue());
        contentValues.put("nameEN", this.getNameEN());
        contentValues.put("nameAR", this.getNameAR());
        contentValues.put("primaryColor", this.getPrimaryColorValue());
        contentValues.put("secondaryColor", this.getSecondaryColorValue());
        contentValues.put("warningColor", this.getWarningColorValue());
        contentValues.put("iconImage", this.getThemeIconImage());
        contentValues.put("mainBackgroundImage", this.getMainBackgroundImage());
        contentValues.put("primaryLogoImage", this.getPrimaryLogoImage());
        contentValues.put("primaryBarBackgroundImage", this.getPrimaryBarBackgroundImage());
        contentValues.put("secondaryBarBackgroundImage", this.getSecondaryBarBackgroundImage());
        contentValues.put("glowEffectImage", this.getGlowEffectImage());
        contentValues.put("searchItemImage", this.getSearchItemImage());
        return contentValues;
    }


    public int getThemeId() {
        return themeId;
    }

    public void setThemeId(int themeId) {
        this.themeId = themeId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getStartDateValue() {
        return startDate;
    }

    /**
     * Parsed on every call; this is null when the stored text does not parse with the day pattern.
     */
    public Date getStartDate() {
        return getDate(startDate);
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDateValue() {
        return endDate;
    }

    public Date getEndDate() {
        return getDate(endDate);
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getNameAR() {
        return nameAR;
    }

    public void setNameAR(String nameAR) {
        this.nameAR = nameAR;
    }

    public String getNameEN() {
        return nameEN;
    }

    /**
     * Returns the Arabic name when LocalizationUtility reports Arabic, otherwise the English one.
     */
    public String getName() {
        return LocalizationUtility.isArabic() ? getNameAR() : getNameEN();
    }

    public void setNameEN(String nameEN) {
        this.nameEN = nameEN;
    }

    public String getPrimaryColorValue() {
        return primaryColor;
    }

    public void setPrimaryColor(String primaryColor) {
        this.primaryColor = primaryColor;
    }

    public String getSecondaryColorValue() {
        return secondaryColor;
    }

    public void setSecondaryColor(String secondaryColor) {
        this.secondaryColor = secondaryColor;
    }

    public String getWarningColorValue() {
        return warningColor;
    }

    public void setWarningColor(String warningColor) {
        this.warningColor = warningColor;
    }

    public String getThemeIconImage() {
        return themeIconImage;
    }

    public void setThemeIconImage(String themeIconImage) {
        this.themeIconImage = themeIconImage;
    }

    public String getMainBackgroundImage() {
        return mainBackgroundImage;
    }

    public void setMainBackgroundImage(String mainBackgroundImage) {
        this.mainBackgroundImage = mainBackgroundImage;
    }

    public String getPrimaryLogoImage() {
        return primaryLogoImage;
    }

    public void setPrimaryLogoImage(String primaryLogoImage) {
        this.primaryLogoImage = primaryLogoImage;
    }

    public String getPrimaryBarBackgroundImage() {
        return primaryBarBackgroundImage;
    }

    public void setPrimaryBarBackgroundImage(String primaryBarBackgroundImage) {
        this.primaryBarBackgroundImage = primaryBarBackgroundImage;
    }

    public String getSecondaryBarBackgroundImage() {
        return secondaryBarBackgroundImage;
    }

    public void setSecondaryBarBackgroundImage(String secondaryBarBackgroundImage) {
        this.secondaryBarBackgroundImage = secondaryBarBackgroundImage;
    }

    public String getGlowEffectImage() {
        return glowEffectImage;
    }

    public void setGlowEffectImage(String glowEffectImage) {
        this.glowEffectImage = glowEffectImage;
    }

    public String getSearchItemImage() {
        return searchItemImage;
    }

    public void setSearchItemImage(String searchItemImage) {
        this.searchItemImage = searchItemImage;
    }

    /**
     * An unknown color string gives 0, which is fully transparent black, instead of an exception.
     */
    public int getPrimaryColor() {
        try {

            return Color.parseColor(this.primaryColor);
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }

    public int getSecondaryColor() {

        try {
            return Color.parseColor(this.secondaryColor);
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }

    public int getWarningColor() {
        try {
            return Color.parseColor(this.warningColor);
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }

    /**
     * The lighter and darker shades are recomputed from the stored string on each call.
     */
    public int getPrimaryLighterColor() {
        int primaryColor = getPrimaryColor();
        return getLighterColor(primaryColor);
    }

    public int getPrimaryDarkerColor() {
        int primaryColor = getPrimaryColor();
        return getDarkerColor(primaryColor);
    }

    public int getSecondaryLighterColor() {
        int secondaryColor = getSecondaryColor();
        return getLighterColor(secondaryColor);
    }

    public int getSecondaryDarkerColor() {
        int secondaryColor = getSecondaryColor();
        return getDarkerColor(secondaryColor);
    }

    /**
     * Raises HSL lightness by 30% and caps it at 1. For example, 0.5 becomes 0.65, and 0.8 would
     * become 1.04, so it is clamped to 1, which is white. Hue and saturation stay the same, and
     * HSLToColor returns an opaque color, so any input alpha is lost.
     */
    private int getLighterColor(int primaryColor) {
        float[] hsl = new float[3];
        ColorUtils.colorToHSL(primaryColor, hsl);
        hsl[2] *= 1.30;
        if (hsl[2] > 1) {
            hsl[2] = 1;
        }
        return ColorUtils.HSLToColor(hsl);
    }

    /**
     * Scales lightness to 75%, which can only shrink it, so no clamp is needed: 0.5 becomes 0.375
     * and 0 stays black.
     */
    private int getDarkerColor(int primaryColor) {
        float[] hsl = new float[3];
        ColorUtils.colorToHSL(primaryColor, hsl);
        hsl[2] *= 0.75;
        return ColorUtils.HSLToColor(hsl);
    }


    /**
     * Only this getter and getMainBackgroundImageDrawable throw on an empty path; the other four
     * image getters fall back to a transparent drawable.
     */
    public Drawable getSearchItemImageDrawable(Context context) {
        String path = ResourceManager.getInstance().getAbsolutePathForFileName(context, getSearchItemImage());
        if (path.isEmpty()) {
            throw new RuntimeException("Cannot fine file for " + getSearchItemImage());
        }
        return getDrawableFromImagePath(context, path);
    }

    /**
     * The main background is treated as required, so an empty path throws.
     */
    public Drawable getMainBackgroundImageDrawable(Context context) {
        String path = ResourceManager.getInstance().getAbsolutePathForFileName(context, getMainBackgroundImage());
        if (path.isEmpty()) {
            throw new RuntimeException("Cannot fine file for " + getMainBackgroundImage());
        }
        return getDrawableFromImagePath(context, path);
    }

    /**
     * An empty path gives a transparent drawable here, not an error.
     */
    public Drawable getPrimaryBarBackgroundImageDrawable(Context context) {
        String path = ResourceManager.getInstance().getAbsolutePathForFileName(context, getPrimaryBarBackgroundImage());
        return getDrawableFromImagePath(context, path);
    }

    public Drawable getGlowEffectImageDrawable(Context context) {
        String path = ResourceManager.getInstance().getAbsolutePathForFileName(context, getGlowEffectImage());
        return getDrawableFromImagePath(context, path);
    }

    public Drawable getPrimaryLogoImageDrawable(Context context) {
        String path = ResourceManager.getInstance().getAbsolutePathForFileName(context, getPrimaryLogoImage());
        return getDrawableFromImagePath(context, path);
    }

    public Drawable getThemeIconImageDrawable(Context context) {
        String path = ResourceManager.getInstance().getAbsolutePathForFileName(context, getThemeIconImage());
        return getDrawableFromImagePath(context, path);
    }

    /**
     * An empty path and a failed load both give a transparent ColorDrawable, so callers always
     * receive a non-null Drawable.
     */
    private Drawable getDrawableFromImagePath(Context context, String path) {

        Drawable drawable = null;

        if (path.isEmpty()) {
            drawable = new ColorDrawable(Color.TRANSPARENT);
            return drawable;
        }
        // The loader is given a file URI built from the absolute path.
        String fileUri = Uri.fromFile(new File(path)).toString();

        Bitmap bitmap = DSGImageLoader.getInstance(context).loadImageSync(fileUri);

        if (bitmap != null) {
            drawable = new BitmapDrawable(context.getResources(), bitmap);
            // Setting bounds to the bitmap's intrinsic size gives the drawable a size before any
            // view assigns one.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        } else {
            drawable = new ColorDrawable(Color.TRANSPARENT);
        }

        return drawable;
    }

    /**
     * Formats today with the shared day pattern first, so an empty string can stand for today; if
     * parsing fails, it logs and returns null.
     */
    private Date getDate(String date) {
        Calendar calendar = Calendar.getInstance();
        String currentDate = ThemeManager.getInstance().getThemeDateFormat().format(calendar.getTime());
        if (date.equals("")) {
            date = currentDate;
        }
        Date newDate = null;
        try {
            newDate = ThemeManager.getInstance().getThemeDateFormat().parse(date);
        } catch (ParseException e) {
            Log.d(TAG, e.getMessage());
        }
        return newDate;
    }

}
