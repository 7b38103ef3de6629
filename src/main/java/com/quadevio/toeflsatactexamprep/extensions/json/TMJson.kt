package com.quadevio.toeflsatactexamprep.extensions.json

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException
import java.lang.reflect.Type

object TMJson {

    val moshi: Moshi = Moshi.Builder().build()

    /**
     * Used for serialising any Object to a JSON string. The
     * adapter used to serialise is the one for the class of
     * the reified type [T].
     *
     * @return The serialised object as a JSON string.
     */
    inline fun <reified T> T.serialize(): String {
        // T::class.java drops generic arguments, so a generic T such as a list gets an adapter for
        // its raw class. Use serializeToList for lists.
        val adapter = moshi.adapter(T::class.java)
        return adapter.toJson(this)
    }

    /**
     * @return The deserialised value.
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IOException::class)
    inline fun <reified T> String.deserialize(): T {
        // A JSON "null" makes fromJson return null, and the cast then throws unless T is nullable.
        return moshi.adapter(T::class.java).fromJson(this) as T
    }

    /**
     * Used to serialise a list of objects to a JSON string,
     * using an adapter for a list of the class of [T].
     *
     * Any deserialisation of this string should use
     * [deserializeToList].
     */
    inline fun <reified T> List<T>.serializeToList(): String {
        // The parameterized type keeps the element class, so each element is written with T's own
        // adapter.
        val type = Types.newParameterizedType(List::class.java, T::class.java)
        return moshi.adapter<Any>(type).toJson(this)
    }

    /**
     * Deserialise a JSON array into a list of [T].
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IOException::class)
    inline fun <reified T> String.deserializeToList(): List<T> {
        val type = Types.newParameterizedType(List::class.java, T::class.java)
        return moshi.adapter<Any>(type).fromJson(this) as List<T>
    }
}
