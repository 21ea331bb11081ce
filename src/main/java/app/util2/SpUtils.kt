/*
 * Stores every value in one private preferences file. get returns whatever type was stored, and
 * put picks the editor method from the value's runtime type. All other accessors forward to these
 * two.
 */
package app.util2

import android.content.Context

/**
 * 全应用共用一个 SharedPreferences 文件；读取时返回存入时的类型，未存时返回默认值
 */
object SpUtils {
    val instance: SpUtils get() = this

    private fun sp(ctx: Context) = ctx.getSharedPreferences("seldenor_config", Context.MODE_PRIVATE)

    /**
     * Reads through getAll, so the stored type wins over the default's type. A key stored as Int
     * and read with default "" returns an Int.
     */
    operator fun get(ctx: Context, key: String, default: Any): Any = sp(ctx).all[key] ?: default

    fun getValue(ctx: Context, key: String, default: Any): Any = get(ctx, key, default)

    /**
     * Returns toString of the stored value or the default, so a stored 5 gives "5" and the result
     * is never null.
     */
    fun getString(ctx: Context, key: String, default: Any): String? = get(ctx, key, default).toString()

    /** null 删除该键 */
    fun put(ctx: Context, key: String, value: Any?) {
        val editor = sp(ctx).edit()
        // Int, Long, Boolean and Float keep their type. Double, String and everything else are
        // saved as text, so a stored 1.5 Double reads back as "1.5".
        when (value) {
            null -> editor.remove(key)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        // apply updates the in-memory map at once and writes to disk asynchronously.
        editor.apply()
    }

    operator fun set(ctx: Context, key: String, value: Any?) = put(ctx, key, value)

    fun setParam(ctx: Context, key: String, value: Any?) = put(ctx, key, value)

    fun putString(ctx: Context, key: String, value: String?) = put(ctx, key, value)

    fun remove(ctx: Context, key: String) = sp(ctx).edit().remove(key).apply()
}
