package util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;

/**
 * Conversions between drawables, files and image bytes.
 */
public class BitmapUtils {

    /** Pictures are cropped and scaled to this size afterwards, so decoding keeps at least it. */
    private static final int MIN_DECODED_SIDE_PX = 1000;

    /**
     * JPEG bytes of the drawable, or null for a null drawable.
     */
    public static byte[] convertToByteArray(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        Bitmap bitmap;
        // Reuses the drawable's own bitmap; any other drawable is drawn into a new one.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            // Drawables with no intrinsic size report -1, so they are drawn at 1x1.
            int width = Math.max(1, drawable.getIntrinsicWidth());
            int height = Math.max(1, drawable.getIntrinsicHeight());
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // JPEG at quality 90 has no alpha channel, so transparent areas lose their transparency.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        return stream.toByteArray();
    }

    /**
     * Decodes the image file, halving its size while the smaller side stays at or above 1000 px.
     * Returns null when the file cannot be decoded.
     */
    public static Bitmap decodeBitmapFromFile(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // When the file cannot be decoded the bounds are -1, so sampleSize stays 1 and the decode
        // below returns null.
        int smallerSide = Math.min(options.outWidth, options.outHeight);
        int sampleSize = 1;
        // E.g. 4000x3000: 3000/2 = 1500 keeps going, 3000/4 = 750 stops, so sampleSize is 2 and
        // the result is 2000x1500.
        while (smallerSide / (sampleSize * 2) >= MIN_DECODED_SIDE_PX) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }
}
