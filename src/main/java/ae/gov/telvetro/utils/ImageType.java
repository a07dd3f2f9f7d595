package ae.gov.telvetro.utils;

/**
 * What an image preview holds.
 */
public enum ImageType {
    BITMAP
}
