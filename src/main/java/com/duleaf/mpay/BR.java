/*
 * Integer ids of the bindable variables, used by setVariable and notifyPropertyChanged.
 */
package com.duleaf.mpay;

public class BR {
  public static final int _all = 0;

  public static final int isEmpty = 9;
}
