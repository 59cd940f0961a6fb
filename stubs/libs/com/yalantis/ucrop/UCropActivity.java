// Stand-in for uCrop (com.yalantis.ucrop): see UCrop. Must be declared in the manifest.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reads the input image, scales it down to the maximum result size (if given), writes it to the
 * output URI (PNG for a .png destination, else JPEG) and finishes with RESULT_OK, or with
 * UCrop.RESULT_ERROR and the error.
 */
public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri input = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        int maxWidth = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0);
        int maxHeight = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0);
        // Decoding, scaling and writing run here on the main thread, unlike uCrop, which crops in
        // a background task.
        try {
            if (input == null || output == null) throw new IOException("Both input and output Uri must be specified");
            Bitmap bitmap = decode(input);
            if (bitmap == null) throw new IOException("Cannot decode the image " + input);
            Bitmap result = scaleToFit(bitmap, maxWidth, maxHeight);
            write(result, output);
            // The result carries only the output URI in this stub, while uCrop's result also holds
            // the crop's aspect ratio, size and offsets.
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        } catch (Exception e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }

    private Bitmap decode(Uri uri) throws IOException {
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) throw new IOException("Cannot open " + uri);
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            in.close();
        }
    }

    private static Bitmap scaleToFit(Bitmap bitmap, int maxWidth, int maxHeight) {
        if (maxWidth <= 0 || maxHeight <= 0) return bitmap;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width <= maxWidth && height <= maxHeight) return bitmap;
        float scale = Math.min((float) maxWidth / width, (float) maxHeight / height);
        int scaledWidth = Math.max(1, Math.round(width * scale));
        int scaledHeight = Math.max(1, Math.round(height * scale));
        return Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
    }

    private void write(Bitmap bitmap, Uri output) throws IOException {
        OutputStream out = getContentResolver().openOutputStream(output);
        if (out == null) throw new IOException("Cannot write " + output);
        try {
            String path = output.getPath() != null ? output.getPath().toLowerCase() : "";
            Bitmap.CompressFormat format = path.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
            bitmap.compress(format, 90, out);
        } finally {
            out.close();
        }
    }
}
