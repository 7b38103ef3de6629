/*
 * Captures a generic type at runtime. A subclass such as an anonymous object of
 * TypeReference<List<String>> makes type return List<String> and arguments return [String], and
 * both are recomputed from the superclass on every read.
 */
package com.quadevio.toeflsatactexamprep.common.helpers.objectmapper

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class TypeReference<T> : Comparable<T> {
    val type: Type
        get() = genericType

    val arguments: List<Type>
        get() = typeArguments

    private val genericType: Type
        get() {
            val genericSuperclass = javaClass.genericSuperclass
            // A subclass that extends TypeReference without type arguments has a plain Class here,
            // so no type can be read from it.
            if (genericSuperclass is Class<*>) {
                throw IllegalStateException("TypeReference constructed without actual type information.")
            } else return (genericSuperclass as ParameterizedType).actualTypeArguments[0]
        }

    private val typeArguments: List<Type>
        get() {
            val genericType = genericType
            return if (genericType is ParameterizedType) {
                genericType.actualTypeArguments.toList()
            } else emptyList()
        }

    final override fun compareTo(other: T): Int = 0
}
