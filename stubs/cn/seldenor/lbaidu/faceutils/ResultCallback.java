// Stand-in for the face module's callback (the Baidu face SDK's client, not served): the answer of a
// face API call, or its error.
package cn.seldenor.lbaidu.faceutils;

import cn.seldenor.lbaidu.faceutils.exception.FaceException;

public interface ResultCallback<T> {
    void onResult(T result);

    void onError(FaceException error);
}
