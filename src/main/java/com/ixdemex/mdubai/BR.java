/*
 * Integer ids naming bindable variables, matched against setVariable's id argument.
 */
package com.ixdemex.mdubai;

public class BR {
  public static final int _all = 0;

  public static final int showMobileOption = 19;
}
