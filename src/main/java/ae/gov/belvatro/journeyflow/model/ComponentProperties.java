/*
 * Gson parses this class from a component's properties: each field takes the JSON key named in its
 * SerializedName, and callers read the values through getters that return the stored field. Boxed
 * fields stay null when their key is missing. Primitive fields fall back to 0 or false, and
 * visibleRows falls back to its initialiser. Only the background colour and the four per-side
 * paddings have setters, so these are the only values code can replace after parsing.
 */
package ae.gov.belvatro.journeyflow.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Look and layout of a component from its "properties" key: colours, spacing in dp (or the style
 * spacer tokens of m and p, given start, top, end, bottom), size, corners, dividers and, for lists
 * and grids, paging and visible rows. Absent sizes and spacings are null, so the view keeps its
 * own.
 */
public class ComponentProperties implements Serializable {

    @SerializedName("backgroundColor")
    private String backgroundColor;

    @SerializedName("borderColor")
    private String borderColor;

    /**
     * Primitive, so a missing key reads as 0 and cannot be told apart from an explicit zero width.
     */
    @SerializedName("borderWidth")
    private float borderWidth;

    @SerializedName("tintColor")
    private String tintColor;

    /**
     * Boxed, so a missing key gives null instead of false and callers can keep their own default.
     */
    @SerializedName("needsTint")
    private Boolean needsTint;

    /**
     * Primitive like borderWidth: a missing key gives a radius of 0.
     */
    @SerializedName("cornerRadius")
    private float cornerRadius;

    @SerializedName("showDivider")
    private Boolean showDivider;

    @SerializedName("vDivider")
    private Boolean vDivider;

    @SerializedName("vDividerColor")
    private String vDividerColor;

    /**
     * Null when the key is missing, unlike a primitive field that would read as 0.
     */
    @SerializedName("vDividerHeight")
    private Integer vDividerHeight;

    /**
     * An Integer, while vDivider is a Boolean, so the two keys expect different JSON types.
     */
    @SerializedName("hDivider")
    private Integer hDivider;

    // The side an option's check box stands on (an options group's rows).
    @SerializedName("direction")
    private Direction direction;

    public Direction getDirection() {
        return direction;
    }

    /**
     * The JSON key is "shadow". A missing key reads as false.
     */
    @SerializedName("shadow")
    private boolean shadowEnabled;

    @SerializedName("alignCenter")
    private boolean alignCenter;

    @SerializedName("disableToggle")
    private boolean disableToggle;

    /**
     * Gson fills this from a JSON array. It is null when the key is missing, and nothing here
     * checks its length.
     */
    @SerializedName("m")
    private String[] m;

    @SerializedName("p")
    private String[] p;

    /**
     * A single value next to the per-side margins below. Each of them is a separate key and may be
     * null on its own.
     */
    @SerializedName("margin")
    private Integer margin;

    @SerializedName("marginTop")
    private Integer marginTop;

    @SerializedName("marginBottom")
    private Integer marginBottom;

    @SerializedName("marginStart")
    private Integer marginStart;

    @SerializedName("marginEnd")
    private Integer marginEnd;

    @SerializedName("padding")
    private Integer padding;

    @SerializedName("paddingTop")
    private Integer paddingTop;

    @SerializedName("paddingBottom")
    private Integer paddingBottom;

    @SerializedName("paddingStart")
    private Integer paddingStart;

    @SerializedName("paddingEnd")
    private Integer paddingEnd;

    @SerializedName("height")
    private Integer height;

    @SerializedName("width")
    private Integer width;

    @SerializedName("colSize")
    private Integer colSize;

    /**
     * -1 when absent: every row is shown.
     */
    @SerializedName("visibleRows")
    private float visibleRows = -1;

    /**
     * These three ints read as 0 when their keys are missing.
     */
    @SerializedName("totalRowCount")
    private int totalRowCount;

    @SerializedName("size")
    private int size;

    @SerializedName("pageDiff")
    private int pageDiff;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getBorderColor() {
        return borderColor;
    }

    public float getBorderWidth() {
        return borderWidth;
    }

    public String getTintColor() {
        return tintColor;
    }

    public Boolean getNeedsTint() {
        return needsTint;
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    /**
     * The same radius as getCornerRadius, under the name the grid uses.
     */
    public float getcornerRadius() {
        return cornerRadius;
    }

    public Boolean getShowDivider() {
        return showDivider;
    }

    /**
     * Returns the same value as getShowDivider, which can be null. Unboxing the result into a
     * boolean throws a NullPointerException when the key was missing.
     */
    public Boolean isShowDivider() {
        return showDivider;
    }

    public Boolean getvDivider() {
        return vDivider;
    }

    public String getvDividerColor() {
        return vDividerColor;
    }

    public Integer getvDividerHeight() {
        return vDividerHeight;
    }

    public Integer getHDivider() {
        return hDivider;
    }

    public boolean isShadowEnabled() {
        return shadowEnabled;
    }

    public boolean isAlignCenter() {
        return alignCenter;
    }

    /**
     * Primitive return, so a missing key reads as false.
     */
    public boolean getDisableToggle() {
        return disableToggle;
    }

    /**
     * Returns the parsed array itself, so a caller that changes its entries changes them for every
     * later reader.
     */
    public String[] getM() {
        return m;
    }

    public String[] getP() {
        return p;
    }

    public Integer getMargin() {
        return margin;
    }

    public Integer getMarginTop() {
        return marginTop;
    }

    public Integer getMarginBottom() {
        return marginBottom;
    }

    public Integer getMarginStart() {
        return marginStart;
    }

    public Integer getMarginEnd() {
        return marginEnd;
    }

    public Integer getPadding() {
        return padding;
    }

    public Integer getPaddingTop() {
        return paddingTop;
    }

    /**
     * Passing null removes the value, and the result reads the same as a missing key.
     */
    public void setPaddingTop(Integer paddingTop) {
        this.paddingTop = paddingTop;
    }

    public Integer getPaddingBottom() {
        return paddingBottom;
    }

    public void setPaddingBottom(Integer paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    public Integer getPaddingStart() {
        return paddingStart;
    }

    public void setPaddingStart(Integer paddingStart) {
        this.paddingStart = paddingStart;
    }

    public Integer getPaddingEnd() {
        return paddingEnd;
    }

    public void setPaddingEnd(Integer paddingEnd) {
        this.paddingEnd = paddingEnd;
    }

    public Integer getHeight() {
        return height;
    }

    public Integer getWidth() {
        return width;
    }

    public Integer getColSize() {
        return colSize;
    }

    public float getVisibleRows() {
        return visibleRows;
    }

    public int getTotalRowCount() {
        return totalRowCount;
    }

    public int getSize() {
        return size;
    }

    public int getPageDiff() {
        return pageDiff;
    }

    // The most lines a button's title takes, and how the component's content is aligned.
    @SerializedName("maxLines")
    private Integer maxLines;

    /**
     * Gson matches the JSON string against the AlignmentState constant names, and a name it does
     * not know leaves the field null.
     */
    @SerializedName("alignment")
    private AlignmentState alignment;

    /**
     * Null when the key is missing; no default is applied here.
     */
    public Integer getMaxLines() {
        return maxLines;
    }

    public AlignmentState getAlignment() {
        return alignment;
    }
}
