/*
 * Declares a single public int constant, _all, and nothing else.
 */
package com.example.xlw;

public class BR {
  public static final int _all = 0;
}
