package com.quadevio.toeflsatactexamprep.extensions.json

import com.squareup.moshi.JsonQualifier

/**
 * Indicates a property that can either hold a single object or a list of objects.
 */
@JsonQualifier
@Target(AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.RUNTIME)
annotation class SingleOrList
