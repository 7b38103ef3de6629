/*
 * Lets a Moshi List property read either a JSON array or a single bare element, and writes a
 * one-element list back as a bare element. create removes the @SingleOrList qualifier and checks
 * that the raw type is List. It then gets two adapters from the same Moshi: one for the whole
 * list, one for its element type. The returned adapter picks between them by peeking at the next
 * token when reading, and by list size when writing.
 */
package com.quadevio.toeflsatactexamprep.extensions.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException
import java.lang.reflect.Type
import java.util.Collections

/**
 * Can be referenced in Moshi's builder as
 *
 *     Moshi.Builder().add(SingleOrListAdapterFactory);
 *
 * To use this, annotate the property with @SingleOrList.
 */
object SingleOrListAdapterFactory: JsonAdapter.Factory {

    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Returns the other annotations with SingleOrList removed, or null when SingleOrList is
        // not among them.
        val nextAnnotations = Types.nextAnnotations(annotations, SingleOrList::class.java)
        nextAnnotations ?: return null // Not annotated with SingleOrList, delegate to other factories.

        // Only java.util.List itself passes; a property declared as ArrayList fails here.
        if (Types.getRawType(type) != List::class.java) {
            throw IllegalArgumentException("@SingleOrList requires the type to be List. Found this type: $type")
        }

        val elementType = Types.collectionElementType(type, List::class.java)
        // Asking with the qualifier stripped makes Moshi pick the ordinary list adapter instead of
        // coming back to this factory.
        val delegateAdapter = moshi.adapter<List<Any?>>(type, nextAnnotations)
        val singleElementAdapter = moshi.adapter<Any?>(elementType)
        return object: JsonAdapter<List<Any?>>() {

            @Throws(IOException::class)
            override fun fromJson(reader: JsonReader): List<Any?>? {
                // Any other token (object, string, number) is read as one element, so {"a":1}
                // becomes a one-element list.
                if (reader.peek() != JsonReader.Token.BEGIN_ARRAY) {
                    return Collections.singletonList(singleElementAdapter.fromJson(reader));
                }
                return delegateAdapter.fromJson(reader)
            }

            @Throws(IOException::class)
            override fun toJson(writer: JsonWriter, value: List<Any?>?) {
                if (value == null) {
                    writer.nullValue()
                    return
                }
                // A one-element list [x] is written as bare x, matching what fromJson accepts;
                // empty and longer lists are still written as arrays.
                if (value.size == 1) {
                    singleElementAdapter.toJson(writer, value[0])
                } else {
                    delegateAdapter.toJson(writer, value)
                }
            }
        }
    }
}
