/*
 * Crops the first path in the img_list extra into a square head picture and shows the result.
 * onCreate hands that image to the system crop activity with request code 2 and asks it to write a
 * 640 by 640 PNG into headPic.png on external storage. onActivityResult finds that same file again
 * through getHeadPicFile and decodes it into the ImageView. With a missing or empty list, the
 * screen opens and nothing is cropped.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.Toast;

import com.sylevo.o2o.mingyi_guahao.demander.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

public class CutBitmapActivity extends BaseActivity {

    private ImageView headImage;
    private Bitmap bitmap;
    private File imageFile;

    private ArrayList<String> imageList = new ArrayList<String>();
    String imagePath;

    /**
     * Returns headPic.png in the external storage root and creates it if absent, or returns null
     * when external storage is not mounted. Every call gives the same path.
     */
    private static File getHeadPicFile() {
        File localFile = null;
        String str = Environment.getExternalStorageState();
        boolean ceshi = str.equals(Environment.MEDIA_MOUNTED);
        if (ceshi) {
            localFile = new File(Environment.getExternalStorageDirectory(), "headPic.png");

            try {
                localFile.createNewFile();
            } catch (IOException ignored) {
                // the file is still returned as the crop target
            }
        }
        return localFile;
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode -1 is RESULT_OK, so a cancelled crop leaves the image view unchanged.
        if ((requestCode == 2) && (resultCode == -1)) {
            File f = getHeadPicFile();
            // If the file is missing or cannot be opened, bitmap keeps its previous value, which
            // is null before the first successful crop.
            if (f.exists())
                try {
                    this.bitmap = BitmapFactory.decodeStream(new FileInputStream(f));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            this.headImage.setImageBitmap(this.bitmap);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cut_picture);
        headImage = (ImageView) findViewById(R.id.userHead);
        imageList = getIntent().getStringArrayListExtra("img_list");
        if (imageList == null || imageList.size() == 0) {
            return;
        }

        imagePath = imageList.get(0);
        imageFile = new File(imagePath);

        try {
            // Scanning registers the source file with the media store before the crop activity
            // opens it. A null MIME type lets the scanner infer the type from the file extension.
            MediaScannerConnection.scanFile(this, new String[]{imageFile.getAbsolutePath()}, new String[]{null}, null);
            Uri uri = Uri.fromFile(imageFile);
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(uri, "image/*");
            intent.putExtra("crop", "true");
            // Equal aspect values force a square selection, and outputX and outputY scale it to
            // 640 pixels per side.
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", 640);
            intent.putExtra("outputY", 640);
            intent.putExtra("output", Uri.fromFile(getHeadPicFile()));
            // With return-data false, the crop activity writes to the output file instead of
            // putting the bitmap in the result intent, which is why onActivityResult reads the
            // file.
            intent.putExtra("return-data", false);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
            startActivityForResult(intent, 2);
        } catch (Exception e) {
            Toast.makeText(CutBitmapActivity.this, "", Toast.LENGTH_LONG).show();
        }
    }
}
