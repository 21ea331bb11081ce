// Stand-in for the face module's token type (the Baidu face SDK's client, not served): the face
// API's access token.
package cn.seldenor.lbaidu.faceutils;

public class AccessToken {
    private final String accessToken;

    public AccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
