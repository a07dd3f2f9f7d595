package ae.gov.telvetro.mdubai.microapps.renewcarlicense.model;

/**
 * An area of an emirate, as the area codes lookup gives it. Two areas are equal when their codes
 * are, so a code alone finds its area in a list.
 */
public class EmirateArea {
    private final String mName;
    private final Integer mCode;

    public EmirateArea(String name, Integer code) {
        mName = name;
        mCode = code;
    }

    public static EmirateArea with(Integer code) {
        return new EmirateArea(null, code);
    }

    public String getName() {
        return mName;
    }

    public Integer getCode() {
        return mCode;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof EmirateArea && mCode != null && mCode.equals(((EmirateArea) o).mCode);
    }

    @Override
    public int hashCode() {
        return mCode == null ? 0 : mCode.hashCode();
    }
}
