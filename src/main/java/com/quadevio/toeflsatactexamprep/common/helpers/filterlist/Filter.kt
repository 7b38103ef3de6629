/*
 * Defines a predicate deciding whether one item matches a query.
 */
package com.quadevio.toeflsatactexamprep.common.helpers.filterlist

interface Filter<T, E> {
    fun isMatched(currItem: T, query: E): Boolean
}
