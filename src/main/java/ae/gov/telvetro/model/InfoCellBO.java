package ae.gov.telvetro.model;

import java.util.List;

/**
 * One row of an information list: a title, a description and what the row's screen attaches to
 * it (an id such as the string id of a step, an image name, styles, and any extra value such as a
 * step state or an amount).
 */
public class InfoCellBO {

    /**
     * How a payment line is drawn: a plain line or the total.
     */
    public enum CELL_MODE {
        NORMAL, TOTAL
    }

    private int id;
    private String title;
    private String description;
    private String imageName;
    private Integer titleStyle;
    private Integer descStyle;
    private Object extraInfo;

    public InfoCellBO() {
    }

    public InfoCellBO(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public InfoCellBO(String title, String description, String imageName) {
        this(title, description);
        this.imageName = imageName;
    }

    /**
     * Creates an empty cell and appends it to the list, so that the order of the calls is the
     * order of the rows.
     */
    public static InfoCellBO createInstanceAndAddToInfoCellList(List<InfoCellBO> infoCells) {
        InfoCellBO infoCell = new InfoCellBO();
        infoCells.add(infoCell);
        return infoCell;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageName() {
        return imageName;
    }

    public Integer getTitleStyle() {
        return titleStyle;
    }

    public void setTitleStyle(Integer titleStyle) {
        this.titleStyle = titleStyle;
    }

    public Integer getDescStyle() {
        return descStyle;
    }

    public void setDescStyle(Integer descStyle) {
        this.descStyle = descStyle;
    }

    public Object getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(Object extraInfo) {
        this.extraInfo = extraInfo;
    }
}
