/*
 * Starts the uCrop cropping screen on a local image file and returns at once the path where the
 * cropped PNG will be written. The caller gets the result later through the activity's result
 * callback under the given request code.
 */
package cn.galvelio.miui.aod.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.content.ContextCompat;

import cn.galvelio.miui.aod.R;

import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;

/**
 * 裁剪图片
 */

public class CorpUtils {

    /**
     * Last timestamp used as a file name, kept across calls so each output name is unique even
     * within one millisecond.
     */
    private static long lastMillis;

    public static String startUCrop(Activity activity, String path, int code){
        Uri sourceUri = Uri.fromFile(new File(path));
        File file = new File(activity.getExternalCacheDir().getAbsolutePath() + "/image");
        if (!file.exists()){
            file.mkdirs();
        }
        // Example: if lastMillis is 1000 and the clock still reads 1000, the file is named
        // 1001.png.
        lastMillis = Math.max(System.currentTimeMillis(), lastMillis + 1);
        File img = new File(file, lastMillis + ".png");
        String imgPath = img.getAbsolutePath();
        Uri destinationUri = Uri.fromFile(img);

        UCrop uCrop =UCrop.of(sourceUri,destinationUri);
        UCrop.Options options=new UCrop.Options();
        options.setAllowedGestures(UCropActivity.SCALE,UCropActivity.ROTATE,UCropActivity.ALL);
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setHideBottomControls(true);
        options.setToolbarColor(ContextCompat.getColor(activity,R.color.colorPrimary));
        options.setToolbarWidgetColor(Color.WHITE);
        options.setStatusBarColor(ContextCompat.getColor(activity,R.color.colorPrimary));
        options.setFreeStyleCropEnabled(true);
        uCrop.withOptions(options);
        uCrop.withAspectRatio(16,9);
        uCrop.withMaxResultSize(800,600);
        uCrop.start(activity,code);
        // Nothing is written here yet; the file exists only once the user finishes the crop.
        return imgPath;
    }
}
