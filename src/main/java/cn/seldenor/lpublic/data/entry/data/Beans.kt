package cn.seldenor.lpublic.data.entry.data

// Answers of TaxiApi whose fields no code here reads.

/** Temporary OSS credentials (manage/getStS) with the bucket and endpoint they upload to; payType picks the upload path. */
class STSKeyBean(
    val accessKeyId: String?, val accessKeySecret: String?, val securityToken: String?,
    val bucketName: String?, val endpoint: String?, val payType: Int
)

/** A page by its name (user/ad/pageOtherViceByName): its title and address, which BaseViewModel.openAgreementPage reads. */
class WebViewBean(val name: String?, val url: String?)
