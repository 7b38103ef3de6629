/*
 * Returns a new list of the items the given Filter accepts for one query, order kept.
 */
package com.quadevio.toeflsatactexamprep.common.helpers.filterlist

class FilterList<E> {
    fun <T> filterList(originalList: List<T>, filter: Filter<T, E>, query: E): List<T> {
        return originalList.filter { currItem ->
            filter.isMatched(currItem, query)
        }
    }
}
