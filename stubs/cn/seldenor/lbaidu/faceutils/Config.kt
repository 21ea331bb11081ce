// Stand-in for the face module's settings (the Baidu face SDK's client, not served): the face API's key pair.
// The sources hold no keys: they come from the settings app.faceApiKey and app.faceSecretKey (empty when unset),
// read at each use.
package cn.seldenor.lbaidu.faceutils

object Config {
    val apiKey: String get() = System.getProperty("app.faceApiKey", "")
    val secretKey: String get() = System.getProperty("app.faceSecretKey", "")
}
