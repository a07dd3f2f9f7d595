/*
 * Binding variable ids: _all is 0 and means every variable; activity is 1.
 */
package ae.brinorio.pdftoimage;

public class BR {
  public static final int _all = 0;

  public static final int activity = 1;
}
