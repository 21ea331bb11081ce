// Stand-in for the face module's API client (the Baidu face SDK's client, not served): the face
// API over HTTP with OkHttp. The token comes from oauth/2.0/token with the key pair; a check sends
// the captured image (Base64) with the group and user to rest/2.0/face/v3/search and answers the
// score of the best match. The API's host is https://aip.baidubce.com/ unless the setting
// app.faceHost points elsewhere. Answers come back on the main thread.
package cn.seldenor.lbaidu.faceutils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import cn.seldenor.lbaidu.faceutils.exception.FaceException;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class APIService {
    private static final APIService INSTANCE = new APIService();
    private final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());
    private String token;

    public static APIService getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public String getToken() {
        return token;
    }

    private static String host() {
        return System.getProperty("app.faceHost", "https://aip.baidubce.com/");
    }

    public void requestAccessToken(ResultCallback<AccessToken> callback, String apiKey, String secretKey) {
        String url = host() + "oauth/2.0/token?grant_type=client_credentials&client_id=" + apiKey + "&client_secret=" + secretKey;
        call(new Request.Builder().url(url).build(), callback, answer -> {
            if (!answer.has("access_token")) throw error(answer);
            token = answer.get("access_token").getAsString();
            return new AccessToken(token);
        });
    }

    public void verifyFace(String groupId, String userId, String imagePath, ResultCallback<FaceVerifyResult> callback) {
        JsonObject body = new JsonObject();
        try {
            body.addProperty("image", Base64.encodeToString(Files.readAllBytes(new File(imagePath).toPath()), Base64.NO_WRAP));
        } catch (IOException e) {
            callback.onError(new FaceException(-1, e.toString()));
            return;
        }
        body.addProperty("image_type", "BASE64");
        body.addProperty("group_id_list", groupId);
        body.addProperty("user_id", userId);
        Request request = new Request.Builder().url(host() + "rest/2.0/face/v3/search?access_token=" + token)
                .post(RequestBody.create(body.toString(), MediaType.get("application/json"))).build();
        call(request, callback, answer -> {
            if (answer.get("error_code").getAsInt() != 0) throw error(answer);
            return new FaceVerifyResult(answer.getAsJsonObject("result").getAsJsonArray("user_list")
                    .get(0).getAsJsonObject().get("score").getAsDouble());
        });
    }

    private static FaceException error(JsonObject answer) {
        int code = answer.has("error_code") ? answer.get("error_code").getAsInt() : -1;
        String msg = answer.has("error_msg") ? answer.get("error_msg").getAsString() : answer.toString();
        return new FaceException(code, msg);
    }

    private interface Parser<T> {
        T parse(JsonObject answer) throws FaceException;
    }

    private <T> void call(Request request, ResultCallback<T> callback, Parser<T> parser) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                main.post(() -> callback.onError(new FaceException(-1, e.toString())));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                String text = response.body().string();
                try {
                    T result = parser.parse(JsonParser.parseString(text).getAsJsonObject());
                    main.post(() -> callback.onResult(result));
                } catch (FaceException e) {
                    main.post(() -> callback.onError(e));
                } catch (RuntimeException e) {
                    main.post(() -> callback.onError(new FaceException(-1, text)));
                }
            }
        });
    }
}
