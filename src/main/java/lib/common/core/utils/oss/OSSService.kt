/*
 * A singleton uploader whose state is shared by all callers. setStsKey, and setUploadPath if a
 * folder is wanted, must be called before upload. upload builds one OSSClient from the stored
 * endpoint and credentials, then uploads the files one at a time, each next upload started from
 * the previous one's success callback.
 */
package lib.common.core.utils.oss

import cn.seldenor.lpublic.base.BaseApplication
import cn.seldenor.lpublic.data.entry.data.STSKeyBean
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import java.io.File

/**
 * 阿里云 OSS 上传（STS 临时凭证：manage/getStS 的回答，含 bucket 与 endpoint）：
 * 文件依次上传为 uploadPath/文件名，全部成功后回调各文件的地址
 */
object OSSService {
    interface OSSCallback {
        fun onProgress(message: String?, current: Long, total: Long)
        fun onSuccess(url: List<String>?)
        fun onFailure(error: String?)
    }

    private var stsKey: STSKeyBean? = null
    private var uploadPath = ""

    fun client(): OSSService = this

    fun setUploadPath(path: String) {
        uploadPath = path
    }

    fun setStsKey(key: STSKeyBean?) {
        stsKey = key
    }

    fun upload(callback: OSSCallback, files: List<String>) {
        // Without a key, the callback fails at once and nothing is uploaded.
        val key = stsKey ?: return callback.onFailure("no STS key")
        val oss = OSSClient(BaseApplication.instance(), key.endpoint,
            OSSStsTokenCredentialProvider(key.accessKeyId, key.accessKeySecret, key.securityToken))
        upload(oss, key.bucketName, files, ArrayList(), callback)
    }

    private fun upload(oss: OSSClient, bucket: String?, files: List<String>, urls: ArrayList<String>, callback: OSSCallback) {
        // The size of urls is also the index of the next file. For example, with 3 files and 2
        // urls the third goes next. An empty file list succeeds at once with no urls.
        if (urls.size == files.size) return callback.onSuccess(urls)
        val file = files[urls.size]
        // Slashes are trimmed, so an empty path gives just the file name, and "a/" with "x.jpg"
        // gives "a/x.jpg".
        val objectKey = (uploadPath.trim('/') + "/" + File(file).name).trim('/')
        val request = PutObjectRequest(bucket, objectKey, file)
        request.setProgressCallback { _, current, total -> callback.onProgress(file, current, total) }
        oss.asyncPutObject(request, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
                urls.add(oss.presignPublicObjectURL(bucket, objectKey))
                upload(oss, bucket, files, urls, callback)
            }

            override fun onFailure(request: PutObjectRequest, client: ClientException?, service: ServiceException?) {
                // The first failure ends the chain: the remaining files are not tried, and
                // onSuccess is not called.
                callback.onFailure((client ?: service)?.message)
            }
        })
    }
}
