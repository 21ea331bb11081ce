// Stand-in for the face module's settings (the Baidu face SDK's client, not served): the face API's
// key pair. The sources hold no keys: they come from the settings app.faceApiKey and
// app.faceSecretKey (empty when unset).
package cn.seldenor.lbaidu.faceutils;

public final class Config {
    public static final String apiKey = System.getProperty("app.faceApiKey", "");
    public static final String secretKey = System.getProperty("app.faceSecretKey", "");

    private Config() {
    }
}
