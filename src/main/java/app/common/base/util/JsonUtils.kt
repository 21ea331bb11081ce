/*
 * Wraps one shared Gson for object conversion, and reads a single top-level field of a JSON object
 * as text through JsonParser.
 */
package app.common.base.util

import com.google.gson.Gson
import com.google.gson.JsonParser

/**
 * Gson 序列化/反序列化，以及读取 JSON 对象某个顶层字段的文本
 */
object JsonUtils {
    private val gson = Gson()

    val instance: JsonUtils get() = this

    fun toJson(any: Any?): String = gson.toJson(any)

    fun <T> fromJson(json: String?, cls: Class<T>): T? = gson.fromJson(json, cls)

    /** 字段不存在或为 null 时返回 null；对象/数组字段返回其 JSON 文本 */
    fun getValue(json: String?, key: String): String? {
        // asJsonObject throws when the text parses to something other than a JSON object. A null
        // json returns null before parsing.
        val value = JsonParser.parseString(json ?: return null).asJsonObject.get(key)
        // For example, {"a":1} gives "1", and {"a":{"b":2}} gives the nested text {"b":2}.
        return if (value == null || value.isJsonNull) null else if (value.isJsonPrimitive) value.asString else value.toString()
    }
}
