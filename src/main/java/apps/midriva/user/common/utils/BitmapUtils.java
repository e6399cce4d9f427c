package apps.midriva.user.common.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Bitmaps of pictures: round avatars and the media store's thumbnails.
 */
public class BitmapUtils {

    /** The largest circle in the middle of bitmap. */
    public static Bitmap getRoundBitmap(Bitmap bitmap) {
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        matrix.setTranslate(-(bitmap.getWidth() - size) / 2f, -(bitmap.getHeight() - size) / 2f);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        new Canvas(output).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return output;
    }

    /**
     * @return the values of dataColumn (the file's path) and idColumn (its media id) for uri, or
     * null when the media store doesn't know it
     */
    public static String[] getRealPathWithIdFromURI(Context context, Uri uri, String dataColumn, String idColumn) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{dataColumn, idColumn}, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            return new String[]{cursor.getString(cursor.getColumnIndexOrThrow(dataColumn)),
                    cursor.getString(cursor.getColumnIndexOrThrow(idColumn))};
        } catch (RuntimeException e) {
            Logger.caughtException(e);
            return null;
        }
    }

    /** The media store's thumbnail of the image imageId, of the given kind, or null. */
    public static Bitmap getThumbnail(ContentResolver contentResolver, long imageId, int kind) {
        return MediaStore.Images.Thumbnails.getThumbnail(contentResolver, imageId, kind, null);
    }
}
