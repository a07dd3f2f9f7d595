/*
 * Binding variable ids of this package: _all is 0 and component is 3.
 */
package ae.gov.belvatro.journeyflow;

public class BR {
  public static final int _all = 0;

  public static final int component = 3;
}
