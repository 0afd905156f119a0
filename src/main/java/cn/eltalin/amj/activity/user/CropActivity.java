package cn.eltalin.amj.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import cn.eltalin.amj.utils.ToastUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crops the picture in the intent's data to its centre square, writes it to the cache and returns
 * its file uri with result code 1002, the code UserModifyActivity waits for.
 */
public class CropActivity extends Activity {
    public static final int RESULT_CROP = 1002;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
        // The file name is fixed, so each crop overwrites the one before.
        File out = new File(getCacheDir(), "avatar_crop.jpg");
        try {
            // The camera hands over a plain path, the album a content uri.
            Bitmap src;
            try (InputStream in = uri.getScheme() == null ? new FileInputStream(uri.getPath()) : getContentResolver().openInputStream(uri)) {
                src = BitmapFactory.decodeStream(in);
            }
            // The square's side is the shorter edge, and the offsets centre it. For a 4000x3000
            // picture the side is 3000, x starts at 500 and y at 0.
            int size = Math.min(src.getWidth(), src.getHeight());
            Bitmap square = Bitmap.createBitmap(src, (src.getWidth() - size) / 2, (src.getHeight() - size) / 2, size, size);
            try (OutputStream os = new FileOutputStream(out)) {
                square.compress(Bitmap.CompressFormat.JPEG, 90, os);
            }
            setResult(RESULT_CROP, new Intent().setData(Uri.fromFile(out)));
        } catch (Exception e) {
            ToastUtils.showShort(this, "图片读取失败");
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
