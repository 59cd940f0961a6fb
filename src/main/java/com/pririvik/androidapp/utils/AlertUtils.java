/*
 * Declares an empty utility class with no members.
 */
package com.pririvik.androidapp.utils;

public class AlertUtils {
}
