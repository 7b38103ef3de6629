/*
 * Declares an empty public class that holds no fields or methods.
 */
package com.quadevio.toeflsatactexamprep;

public class DataBindingTriggerClass {
}
