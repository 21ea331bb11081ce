// Stand-in for the face module's error type (the Baidu face SDK's client, not served): a failed
// call of the face API, with its error code.
package cn.seldenor.lbaidu.faceutils.exception;

public class FaceException extends Exception {
    private final int errorCode;

    public FaceException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return "FaceException{" + errorCode + ": " + getMessage() + "}";
    }
}
