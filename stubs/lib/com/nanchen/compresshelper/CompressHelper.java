// Replaces CompressHelper (com.nanchen.compresshelper, not on Maven Central): shrinks a picture file to fit
// maxWidth x maxHeight (keeping its shape) and writes it again in the chosen format and quality.
package com.nanchen.compresshelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CompressHelper {
    /**
     * With no setters called, this stub does not limit the size and keeps quality at 100, unlike
     * the library, whose defaults are 720 by 960 pixels at quality 80.
     */
    private float maxWidth = Float.MAX_VALUE, maxHeight = Float.MAX_VALUE;
    private int quality = 100;
    private String fileName;
    private Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
    private String directory;

    private CompressHelper(Context context) {
        directory = context.getCacheDir().getPath();
    }

    /** the compressed copy in the destination directory; the source file is left as it was */
    public File compressToFile(File file) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int srcWidth = options.outWidth, srcHeight = options.outHeight;
        float scale = Math.min(1f, Math.min(maxWidth / srcWidth, maxHeight / srcHeight));
        int width = Math.max(1, Math.round(srcWidth * scale)), height = Math.max(1, Math.round(srcHeight * scale));
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;  // decode at the largest power-of-two reduction still at least the target size
        while (srcWidth / (options.inSampleSize * 2) >= width && srcHeight / (options.inSampleSize * 2) >= height) {
            options.inSampleSize *= 2;
        }
        Bitmap decoded = BitmapFactory.decodeFile(file.getPath(), options);
        if (decoded == null) throw new IOException("not a picture: " + file);
        Bitmap bitmap = decoded.getWidth() == width && decoded.getHeight() == height
                ? decoded : Bitmap.createScaledBitmap(decoded, width, height, true);
        File out = new File(directory, fileName != null ? fileName : file.getName());
        out.getParentFile().mkdirs();
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(format, quality, stream);
        }
        return out;
    }

    public static class Builder {
        private final CompressHelper helper;

        public Builder(Context context) { helper = new CompressHelper(context); }

        public Builder setMaxWidth(float maxWidth) { helper.maxWidth = maxWidth; return this; }

        public Builder setMaxHeight(float maxHeight) { helper.maxHeight = maxHeight; return this; }

        public Builder setQuality(int quality) { helper.quality = quality; return this; }

        public Builder setFileName(String fileName) { helper.fileName = fileName; return this; }

        public Builder setCompressFormat(Bitmap.CompressFormat format) { helper.format = format; return this; }

        public Builder setDestinationDirectoryPath(String path) { helper.directory = path; return this; }

        public CompressHelper build() { return helper; }
    }
}
