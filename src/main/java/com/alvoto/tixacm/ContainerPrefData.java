/*
 * Declares an empty class with no fields or methods.
 */
package com.alvoto.tixacm;

public class ContainerPrefData {
}
