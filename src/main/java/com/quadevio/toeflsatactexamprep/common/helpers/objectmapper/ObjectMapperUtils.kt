/*
 * Holds one shared ModelMapper set to strict name matching with direct field access, and uses it
 * to copy a single object, a list, or into an existing target.
 */
package com.quadevio.toeflsatactexamprep.common.helpers.objectmapper

import java.util.stream.Collectors

import org.modelmapper.ModelMapper
import org.modelmapper.convention.MatchingStrategies

object ObjectMapperUtils {

    private val modelMapper: ModelMapper = ModelMapper().apply {
        configuration.matchingStrategy = MatchingStrategies.STRICT
        configuration.isFieldMatchingEnabled = true
    }

    /**
     * A null entity returns null without calling the mapper.
     */
    fun <D, T> map(entity: T?, outClass: Class<D>?): D? =
        if (entity == null) null else modelMapper.map(entity, outClass)

    /**
     * A null list gives null rather than an empty list, and the mapped elements keep their order.
     */
    fun <S, T> mapAll(source: List<S>?, targetClass: Class<T>?): List<T>? =
        source?.stream()?.map { modelMapper.map(it, targetClass) }
            ?.collect(Collectors.toList())

    fun <S, D> map(source: S, destination: D): D = destination.also { modelMapper.map(source, it) }
}
