package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieImageAsset;

import java.io.File;

// Gives a Lottie animation its images from a folder on disk (an unzipped animation).
public final class FilePathAssetDelegate implements ImageAssetDelegate {
    public final String imageDir;

    public FilePathAssetDelegate(String imageDir) {
        this.imageDir = imageDir;
    }

    @Override
    public Bitmap fetchBitmap(LottieImageAsset asset) {
        return BitmapFactory.decodeFile(new File(imageDir, asset.getFileName()).getAbsolutePath());
    }
}
