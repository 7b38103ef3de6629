/*
 * Holds a generic width and height pair for screen dimensions.
 */
package com.quadevio.toeflsatactexamprep.extensions

class Ext {
    data class ScreenMetrics<T>(val width: T, val height: T)
}
