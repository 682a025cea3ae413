/*
 * Declares an empty public class with no declared members.
 */
package com.example.xlw;

public class DataBindingInfo {
}
