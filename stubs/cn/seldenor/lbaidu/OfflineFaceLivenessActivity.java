// Stand-in for the face module's liveness screen (Baidu's face-liveness SDK, a device: camera and
// liveness detection, not served): it takes the face photo with the system camera
// (ACTION_IMAGE_CAPTURE, its picture in the "data" extra), keeps it as a JPEG in the cache and
// answers 3333 with its path under "bestimage_path" (empty when no photo was taken).
package cn.seldenor.lbaidu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class OfflineFaceLivenessActivity extends Activity {
    private static final int CAPTURE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAPTURE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String path = "";
        Bitmap photo = resultCode == RESULT_OK && data != null ? data.getParcelableExtra("data") : null;
        if (photo != null) {
            File file = new File(getCacheDir(), "face_best_image.jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
                path = file.getAbsolutePath();
            } catch (IOException ignored) {
                // no photo kept: the empty path asks for another try
            }
        }
        setResult(3333, new Intent().putExtra("bestimage_path", path));
        finish();
    }
}
