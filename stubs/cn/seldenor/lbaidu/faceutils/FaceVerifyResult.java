// Stand-in for the face module's result type (the Baidu face SDK's client, not served): how well a
// face matched the registered one, 0 to 100.
package cn.seldenor.lbaidu.faceutils;

public class FaceVerifyResult {
    private final double score;

    public FaceVerifyResult(double score) {
        this.score = score;
    }

    public double getScore() {
        return score;
    }
}
