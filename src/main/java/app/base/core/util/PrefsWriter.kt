package app.base.core.util

import cn.seldenor.lpublic.base.BaseApplication
import java.io.File

/**
 * 把文本写进应用 files 目录下名为 name 的文件（append 为 true 时接在末尾）
 */
object PrefsWriter {
    fun put(content: String, name: String, append: Boolean) {
        val file = File(BaseApplication.instance().filesDir, name)
        if (append) file.appendText(content) else file.writeText(content)
    }
}
