/*
 * Immutable holder that pairs a theme id with a style id and four integer resource ids, all fixed
 * in the constructor and read only through getters.
 */
package ae.gov.telvetro.theme;

public class Theme {

    private int themeId;
    private int styleId;
    private int themeNameResourceId;
    private int backgroundResourceId;
    private int themeResourceId;
    private int textColorId;


    /**
     * All six parameters are ints in field order, so swapped arguments compile without complaint
     * and only show up as wrong resources.
     */
    public Theme(int themeId, int styleId, int themeNameResourceId, int backgroundResourceId, int themeResourceId, int textColorId) {
        this.themeId = themeId;
        this.styleId = styleId;
        this.themeNameResourceId = themeNameResourceId;
        this.backgroundResourceId = backgroundResourceId;
        this.themeResourceId = themeResourceId;
        this.textColorId = textColorId;
    }


    public int getThemeId() {
        return themeId;
    }

    public int getThemeNameResourceId() {
        return themeNameResourceId;
    }

    public int getBackgroundResourceId() {
        return backgroundResourceId;
    }

    public int getThemeResourceId() {
        return themeResourceId;
    }

    public int getTextColorId() {
        return textColorId;
    }

    public int getStyleId() {
        return styleId;
    }
}
