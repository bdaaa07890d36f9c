package com.fenretro.hruat.MissingImage;

import android.content.Intent;

import com.fenretro.hruat.RepeatPicture.MyCamera;

/**
 * Takes the missing repeat picture through the camera app into KisanCamImages, like MyCamera, and
 * hands the saved file's path back to RepeatImagUploader as the result extra "filepath".
 * Cancelling the camera returns no result.
 */
public class SiteUploadImageMissing_Surface extends MyCamera {

    @Override
    protected void pictureTaken(String path) {
        setResult(RESULT_OK, new Intent().putExtra("filepath", path));
        finish();
    }
}
