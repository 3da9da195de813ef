/*
 * Declares an empty utility class with no fields or methods.
 */
package com.valvito.reader.utils;

public class CategoryUtils {
}
