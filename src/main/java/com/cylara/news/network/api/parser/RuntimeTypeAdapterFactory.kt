/*
 * Lets Gson read and write one base type whose concrete class is named by a string label inside
 * each JSON object. registerSubtype fills two mirrored label and class maps. create then runs only
 * for the exact base type and builds one delegate adapter per registered subtype. read parses the
 * whole object into a tree, finds the label and hands the tree to that subtype's delegate. write
 * chooses the delegate by the value's runtime class. nullSafe lets JSON null and null values pass
 * through as null.
 */
package com.cylara.news.network.api.parser

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.internal.Streams
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Picks the concrete subtype of baseType from the label field of each JSON object. It only
 * handles baseType itself, not its subclasses.
 */
class RuntimeTypeAdapterFactory<T> (private val baseType : Class<*>, private val labelField : String) : TypeAdapterFactory {
    /**
     * These two maps stay one-to-one inverses, because registerSubtype rejects any repeat before
     * it writes to either map.
     */
    private val labelToType = LinkedHashMap<String, Class<*>>()
    private val typeToLabel = LinkedHashMap<Class<*>, String>()
    private val keepTypeField : Boolean = true

    /**
     * Subtypes must be registered before Gson calls create, because create snapshots the maps into
     * delegates at that point. A duplicate type or label throws and leaves both maps unchanged.
     */
    fun registerSubtype (type : Class<*>, label : String): RuntimeTypeAdapterFactory<T> {
        if (typeToLabel.containsKey(type) || labelToType.containsKey(label)) {
            throw IllegalArgumentException ("types and labels must be unique")
        }
        labelToType[label] = type
        typeToLabel[type] = label
        return this
    }

    companion object {
        fun <T> of(baseType: Class<T>, labelField: String) = RuntimeTypeAdapterFactory<T>(baseType, labelField)
    }

    override fun <R : Any?> create(gson: Gson, type: TypeToken<R>): TypeAdapter<R>? {
        // A subclass of baseType also returns null here, so Gson falls back to its normal adapter
        // for it.
        if (type.rawType != baseType) return null
        val labelToDelegate = LinkedHashMap<String, TypeAdapter<*>>()
        val subtypeToDelegate = LinkedHashMap<Class<*>, TypeAdapter<*>>()

        // getDelegateAdapter is given this factory so Gson skips it and returns each subtype's own
        // reflective adapter.
        labelToType.entries.forEach { (label, subtype) ->
            @Suppress("UNCHECKED_CAST")
            val delegate: TypeAdapter<R> = gson.getDelegateAdapter<R>(
                this, TypeToken.get(subtype) as TypeToken<R>
            )
            labelToDelegate[label] = delegate
            subtypeToDelegate[subtype] = delegate
        }

        return object : TypeAdapter<R>() {
            @Suppress("UNCHECKED_CAST")
            override fun read(reader: JsonReader): R? {
                val jsonElement = Streams.parse(reader)

                // keepTypeField is always true, so the label stays in the object and reaches the
                // subtype adapter as an ordinary field.
                val labelJsonElement = if (keepTypeField) jsonElement.asJsonObject [labelField] else jsonElement.asJsonObject.remove(labelField)

                // A missing label throws. A label that isn't registered gives null instead.
                if (labelJsonElement == null) {
                    throw JsonParseException("cannot deserialize $baseType because it does not define a field named $labelField")
                }
                // asString throws if the label is an object or an array instead of a primitive.
                val label = labelJsonElement.asString

                // For example, a label "video" with only "article" registered returns null rather
                // than throwing.
                val delegate = labelToDelegate[label] ?: return null
                val typedDelegate = delegate as? com.google.gson.TypeAdapter<R> ?: return null
                return typedDelegate.fromJsonTree(jsonElement)
            }

            override fun write(writer : JsonWriter, value : R?) {
                // The lookup uses the exact runtime class. A subclass of a registered subtype
                // finds no delegate, and write then returns without emitting anything.
                val srcType = value!!::class.java

                val label = typeToLabel[srcType]
                @Suppress("UnstableAPI")
                val delegate = (subtypeToDelegate[srcType] ?: return) as com.google.gson.TypeAdapter<R>
                val jsonObject = delegate.toJsonTree(value).asJsonObject
                if (keepTypeField) {
                    Streams.write(jsonObject, writer)
                } else {
                    // The label is added first so it leads the output. A subtype that has its own
                    // label field would clash, so that throws.
                    val clone = JsonObject ()
                    if (jsonObject.has(labelField)) {
                        throw JsonParseException("cannot serialize ${srcType.name} because it already defines a field named $labelField")
                    }

                    clone.add(labelField, JsonPrimitive (label))
                    for ((key, value) in jsonObject.entrySet()) {
                        clone.add(key, value)
                    }

                    Streams.write(clone, writer)
                }
            }
        }.nullSafe()
    }

}
