/*
 * Declares an empty public class with no fields or methods.
 */
package com.zalvoria.farmer.whitelist;

public class WhiteList_Settings {
}
