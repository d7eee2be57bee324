/*
 * Lets the user choose the lock screen background, either one of ten bundled drawables or a
 * cropped picture from the gallery, and stores the choice in the private "MyPref" preferences. A
 * bundled pick writes its drawable id under "mywallpaper". A gallery pick first passes the storage
 * permission check; onActivityResult then copies the picked image into mFileTemp, getBitmap
 * decodes it downsampled into Global.tmpbitmap, and showDial lets the user rotate and frame it.
 * Saving the dialog snapshots the visible frame with loadBitmapFromView and stores the result of
 * Global.encodeTobase64 under "gallarypic". A banner and an interstitial ad run alongside, and the
 * banner follows the activity's pause, resume and destroy.
 */
package com.pellavan.romance.photo.zipper.lock.screen;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Activity_List_Background extends Activity implements View.OnClickListener {

    /**
     * Ten preset thumbnails, wall0 to wall9, map in order to bgback1 to bgback10 in onClick;
     * gallary starts the gallery pick.
     */
    ImageView wall0, wall1, wall2, wall3, wall4, wall5, wall6, wall7, wall8, wall9, gallary;
    private ImageButton imgbtnback;
    Typeface clock;

    /**
     * Request code that openGallery passes to startActivityForResult and that onActivityResult
     * matches.
     */
    public static final int REQUEST_CODE_GALLERY = 0x1;
    public static final int REQUEST_CODE_TAKE_PICTURE = 0x2;
    public static final int REQUEST_CODE_CROP_IMAGE = 0x3;

    public static final String IMAGE_PATH = "image-path";

    public static final String TAG = "Act_Camera_Gallary";

    public static final String TEMP_PHOTO_FILE_NAME = "temp_photo.jpg";

    /**
     * Scratch file that gallery picks are copied into and that getBitmap decodes; it is set in
     * onCreate and shared by the result branches.
     */
    File mFileTemp;
    /**
     * Assigned only when the network check in onCreate passes, so it stays null otherwise and each
     * lifecycle method checks for that.
     */
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    private static final int ACTION_TAKE_PHOTO_B = 1;
    private static final int ACTION_GALLARY_PHOTO = 2;
    private static final int ACTION_TAKE_VIDEO = 3;

    private static final String BITMAP_STORAGE_KEY = "viewbitmap";

    private static final String JPEG_FILE_PREFIX = "IMG_";
    private static final String JPEG_FILE_SUFFIX = ".jpg";

    /**
     * Editor taken from pref once in onCreate and reused for every write; each write is followed
     * by commit.
     */
    SharedPreferences.Editor editor;
    SharedPreferences pref;
    private String mImagePath;
    private AlbumStorageDirFactory mAlbumStorageDirFactory = null;
    private String mCurrentPhotoPath;

    private TextView txt_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listbackground);
      			
        mInterstitialAd = new InterstitialAd(this);
    	mInterstitialAd.setAdUnitId(this.getString(R.string.ad_unit_id));
    	// Reloading after each close keeps an ad queued for the next preset pick that offers one.
    	mInterstitialAd.setAdListener(new AdListener() {
    		public void onAdClosed() {
    			loadInterstitial();
    		}
    	});
    	loadInterstitial();
        // The banner is loaded, and mAdView set, only when Global.isNetworkConnected returns true
        // at creation.
        if (Global.isNetworkConnected(getApplicationContext())) {
            mAdView = (AdView) findViewById(R.id.admob_banner);
            AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();
            mAdView.loadAd(adRequest);
        }

        // Kept for getBitmap, which opens the temp file through it as a file Uri.
        mContentResolver = getContentResolver();

        /**
         * Set Up File with images path and folder
         */
        String state = Environment.getExternalStorageState();
        // With external storage mounted, the temp file sits at its root; otherwise it goes in the
        // app's internal files directory.
        if (Environment.MEDIA_MOUNTED.equals(state)) {

            mFileTemp = new File(Environment.getExternalStorageDirectory(), TEMP_PHOTO_FILE_NAME);
        } else {
            mFileTemp = new File(getFilesDir(), TEMP_PHOTO_FILE_NAME);
        }

        mAlbumStorageDirFactory = new BaseAlbumDirFactory();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {

            mAlbumStorageDirFactory = new FroyoAlbumDirFactory();
        } else {

            mAlbumStorageDirFactory = new BaseAlbumDirFactory();
        }
        // Private preference file holding the "mywallpaper" and "gallarypic" keys written by this
        // screen.
        pref = getSharedPreferences("MyPref", MODE_PRIVATE);
        editor = pref.edit();

        gallary = (ImageView) findViewById(R.id.gallary);
        wall0 = (ImageView) findViewById(R.id.wall0);
        wall1 = (ImageView) findViewById(R.id.wall1);
        wall2 = (ImageView) findViewById(R.id.wall2);
        wall3 = (ImageView) findViewById(R.id.wall3);
        wall4 = (ImageView) findViewById(R.id.wall4);
        wall5 = (ImageView) findViewById(R.id.wall5);
        wall6 = (ImageView) findViewById(R.id.wall6);
        wall7 = (ImageView) findViewById(R.id.wall7);
        wall8 = (ImageView) findViewById(R.id.wall8);
        wall9 = (ImageView) findViewById(R.id.wall9);

        gallary.setOnClickListener(this);
        wall0.setOnClickListener(this);
        wall1.setOnClickListener(this);
        wall2.setOnClickListener(this);
        wall3.setOnClickListener(this);
        wall4.setOnClickListener(this);
        wall5.setOnClickListener(this);
        wall6.setOnClickListener(this);
        wall7.setOnClickListener(this);
        wall8.setOnClickListener(this);
        wall9.setOnClickListener(this);

        clock = Typeface.createFromAsset(getAssets(), "montereyflf.ttf");

        imgbtnback = (ImageButton) findViewById(R.id.imgbtnback);
        imgbtnback.setOnClickListener(this);
        txt_title = (TextView) findViewById(R.id.txt_title);
        txt_title.setTypeface(clock);
    }

    /**
     * Shows the crop dialog for Global.tmpbitmap, which onActivityResult sets before calling this.
     * The frame is half the screen and holds a TouchImageView the user can move the picture in.
     * Rotate replaces Global.tmpbitmap with a turned copy, and save captures whatever the frame
     * shows.
     */
    @SuppressLint("NewApi")
    public void showDial() {

        final Dialog dialog = new Dialog(Activity_List_Background.this, R.style.FullHeightDialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.crop_dialog);

        final RelativeLayout relativeLayout = (RelativeLayout) dialog.findViewById(R.id.relImgCrop);
        final TouchImageView touchImageView = (TouchImageView) dialog.findViewById(R.id.imgCrop);

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;

        // The frame is half the display in each direction; for example, 1080x1920 gives 540x960,
        // and the saved crop has this size once laid out.
        relativeLayout.getLayoutParams().width = width / 2;
        relativeLayout.getLayoutParams().height = height / 2;

        touchImageView.setImageBitmap(Global.tmpbitmap);

        touchImageView.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            public void onMove() {

            }
        });

        Button btnSave = (Button) dialog.findViewById(R.id.crop_img_save);
        btnSave.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // Snapshots the frame, so the crop is the image as it is currently placed inside
                // it, not the full source bitmap.
                Bitmap croppedBitmap = loadBitmapFromView(relativeLayout);
                // Written and committed before the null check, so "mywallpaper" holds 0x53 whether
                // or not the snapshot is non-null.
                editor.putInt("mywallpaper", 0x53);
                editor.commit();
                if (croppedBitmap != null) {

                    Global.tmpbitmap = croppedBitmap;

                    // The cropped bitmap is kept as an encoded string under "gallarypic", and the
                    // dialog closes only on this path.
                    String gallaryPic = Global.encodeTobase64(Global.tmpbitmap);
                    editor.putString("gallarypic", gallaryPic);
                    editor.commit();

                    Toast.makeText(Activity_List_Background.this, "Change Background Successfully !!", 1)
                        .show();

                    dialog.dismiss();
                }

            }

        });

        Button btnRotate = (Button) dialog.findViewById(R.id.crop_img_rotate);
        btnRotate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Any exception leaves the previous bitmap in place and still shown.
                try {

                    Matrix matrix = new Matrix();
                    // Each tap turns the picture a further 90 degrees clockwise, because the
                    // rotated copy replaces Global.tmpbitmap and becomes the source for the next
                    // tap.
                    matrix.postRotate(90);

                    Global.tmpbitmap = Bitmap.createBitmap(Global.tmpbitmap, 0, 0,
                        Global.tmpbitmap.getWidth(), Global.tmpbitmap.getHeight(), matrix, true);
                    touchImageView.setImageBitmap(Global.tmpbitmap);

                } catch (Exception e) {


                }

            }
        });

        dialog.show();
    }

    /**
     * getting Screen Shot
     *
     * @param view
     * @return view's bitmap
     */
    public static Bitmap loadBitmapFromView(View view) {

        // Draws the view into a new ARGB_8888 bitmap the size of the view.
        Bitmap returnedBitmap;
        // A view that has not been measured yet (height 0) is first measured and laid out at the
        // origin so it has a size to draw. A view already on screen keeps its current bounds.
        if (view.getMeasuredHeight() <= 0) {

            view.measure(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            returnedBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);

            Canvas c = new Canvas(returnedBitmap);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            view.draw(c);

        } else {

            // Re-applying the view's current bounds keeps it in place, and drawing starts at its
            // own top-left corner, so the bitmap holds just this view.
            returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(returnedBitmap);
            view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            view.draw(canvas);

        }
        return returnedBitmap;
    }

    /**
     * Open Gallery and Choose any image
     *
     */
    private void openGallery() {

        final Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_GALLERY);

    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

        // Cancelled or failed picks return here without touching the temp file or
        // Global.tmpbitmap.
        if (resultCode != Activity.RESULT_OK)
            return;

        switch (requestCode) {

            case REQUEST_CODE_GALLERY:

                try {

                    // The picked content is copied into mFileTemp first, so getBitmap can read it
                    // twice from a file: once for its size and once for its pixels.
                    InputStream inputStream = getContentResolver().openInputStream(data.getData());
                    FileOutputStream fileOutputStream = new FileOutputStream(mFileTemp);
                    copyStream(inputStream, fileOutputStream);
                    fileOutputStream.close();
                    inputStream.close();

                    // A null result means decoding failed, and the dialog opens only when there is
                    // a bitmap to show.
                    Global.tmpbitmap = getBitmap(mFileTemp.getPath());
                    if (Global.tmpbitmap != null) {

                        showDial();
                    } else {

                        Toast.makeText(this, "Somthing wrong", Toast.LENGTH_LONG).show();
                    }

                } catch (Exception e) {

                    // Any failure in opening, copying or decoding ends up here, including a null
                    // data Intent.
                    Log.e(TAG, "Error while creating temp file", e);
                    Toast.makeText(this, "Somthing wrong", Toast.LENGTH_LONG).show();
                }

                break;

            case REQUEST_CODE_CROP_IMAGE:

                BitmapFactory.decodeFile(mFileTemp.getPath());

                break;

            case REQUEST_CODE_TAKE_PICTURE:

                // Decodes mFileTemp directly, so this branch relies on the picture having been
                // written to that file.
                Global.tmpbitmap = getBitmap(mFileTemp.getPath());
                if (Global.tmpbitmap != null) {

                    showDial();
                } else {

                    Toast.makeText(this, "Somthing wrong", Toast.LENGTH_LONG).show();
                }

                break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Copy one stream to another
     *
     * @param input
     * @param output
     */
    public static void copyStream(InputStream input, OutputStream output) throws IOException {

        // Copies in 1 KB chunks until read returns -1. Neither stream is closed here, so the
        // caller closes both.
        byte[] buffer = new byte[1024];
        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1) {

            output.write(buffer, 0, bytesRead);
        }
    }

    private ContentResolver mContentResolver;
    /**
     * Longest side, in pixels, that getBitmap allows before it starts downsampling.
     */
    final int IMAGE_MAX_SIZE = 1024;

    /**
     * Decodes the image file at path in two passes through mContentResolver: a bounds-only pass
     * reads its size, then a full pass decodes it with a power-of-two sample size. Returns null if
     * the file cannot be opened or read.
     */
    private Bitmap getBitmap(String path) {

        Uri uri = getImageUri(path);
        InputStream in = null;
        try {

            in = mContentResolver.openInputStream(uri);
            BitmapFactory.Options o = new BitmapFactory.Options();
            // The bounds-only decode fills outWidth and outHeight without allocating pixels; it
            // consumes the stream, so the stream is reopened below.
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(in, null, o);
            in.close();

            int scale = 1;
            if (o.outHeight > IMAGE_MAX_SIZE || o.outWidth > IMAGE_MAX_SIZE) {

                // Rounds log2(longest side / 1024) to the nearest integer. For a 3000x2000 image,
                // log(1024/3000)/log(0.5) = 1.55, rounded to 2, so scale is 4 and the decode is
                // 750x500. A 1400-pixel side gives 0.45, rounded to 0, so scale stays 1 and the
                // result can still exceed 1024.
                scale = (int) Math.pow(2, Math.round(Math.log(IMAGE_MAX_SIZE / (double) Math.max(o.outHeight, o.outWidth)) / Math.log(0.5)));
            }

            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            in = mContentResolver.openInputStream(uri);
            Bitmap b = BitmapFactory.decodeStream(in, null, o2);
            in.close();

            return b;

        } catch (FileNotFoundException e) {

            // Both catches log the path and fall through to the null return.
            Log.e(TAG, "file " + path + " not found");

        } catch (IOException e) {

            Log.e(TAG, "file " + path + " not found");
        }

        return null;
    }

    private Uri getImageUri(String path) {

        return Uri.fromFile(new File(path));
    }

    @Override
    public void onClick(View v) {

        // Opens the gallery only when the permission check returns true. Otherwise the check has
        // just requested the permission, and the user must tap again after granting it.
        if (v.getId() == R.id.gallary) {

            if (isWRITE_EXTERNAL_STORAGEGranted()) {
                openGallery();

            }


        } else if (v.getId() == R.id.wall0) {

            // Each preset stores its drawable resource id under "mywallpaper"; wall1, wall3,
            // wall5, wall7 and wall9 also offer the interstitial.
            editor.putInt("mywallpaper", R.drawable.bgback1);
            editor.commit();
            Toast.makeText(this, "Change Background Successfully !!", Toast.LENGTH_LONG).show();

        } else if (v.getId() == R.id.wall1) {

            editor.putInt("mywallpaper", R.drawable.bgback2);
            editor.commit();
            Toast.makeText(this, "Change Background Successfully !!", Toast.LENGTH_LONG).show();
            showInterstitial();

        }else if (v.getId() == R.id.wall2) {

            editor.putInt("mywallpaper", R.drawable.bgback3);
            editor.commit();
            Toast.makeText(this, "Change Background Successfully !!", Toast.LENGTH_LONG).show();

       } else if (v.getId() == R.id.wall3) {

           editor.putInt("mywallpaper", R.drawable.bgback4);
           editor.commit();
           Toast.makeText(this, "Change Background Successfully !!", Toast.LENGTH_LONG).show();
           showInterstitial();
       } else if (v.getId() == R.id.wall4) {

           editor.putInt("mywallpaper", R.drawable.bgback5);
           editor.commit();
           Toast.makeText(this, "Change Background Successfully !!", Toast.LENGTH_LONG).show();

      } else if (v.getId() == R.id.wall5) {

          editor.putInt("mywallpaper", R.drawable.bgback6);
          editor.commit();
          Toast.makeText(this, "Change Background Successfully !!", Toast.LENGTH_LONG).show();
          showInterstitial();
     } else if (v.getId() == R.id.wall6) {

          editor.putInt("mywallpaper", R.drawable.bgback7);
          editor.commit();
          Toast.makeText(this, "Change Background Successfully !!", Toast.LENGTH_LONG).show();

     } else if (v.getId() == R.id.wall7) {

         editor.putInt("mywallpaper", R.drawable.bgback8);
         editor.commit();
         Toast.makeText(this, "Change Background Successfully !!", Toast.LENGTH_LONG).show();
         showInterstitial();
    } else if (v.getId() == R.id.wall8) {

         editor.putInt("mywallpaper", R.drawable.bgback9);
         editor.commit();
         Toast.makeText(this, "Change Background Successfully !!", Toast.LENGTH_LONG).show();

    } else if (v.getId() == R.id.wall9) {

        editor.putInt("mywallpaper", R.drawable.bgback10);
        editor.commit();
        Toast.makeText(this, "Change Background Successfully !!", Toast.LENGTH_LONG).show();
        showInterstitial();

    } else if (v.getId() == R.id.imgbtnback) {

            finish();
        }

    }
    
    private void showInterstitial() {
    	// Shows a loaded ad; otherwise it only starts a load, so the first picks after opening may
    	// show no ad.
    	if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
    		mInterstitialAd.show();
    	} else {
    		loadInterstitial();
    	}
    }
    
    private void loadInterstitial() {
    	// An ad that is already loaded is kept rather than replaced by a new request.
    	if (!mInterstitialAd.isLoaded()) {
    		AdRequest adRequest = new AdRequest.Builder().build();
    		mInterstitialAd.loadAd(adRequest);
    	}
    }
    
    @Override
	public void onPause() {
		// mAdView is null when onCreate skipped the banner, which is why this method, onResume and
		// onDestroy check it first.
		if (mAdView != null) {
			mAdView.pause();
		}
		// Hold then fade_out is the leaving animation that matches the fade-in used when this
		// screen opens.
		overridePendingTransition(R.anim.hold, android.R.anim.fade_out);
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (mAdView != null) {
			mAdView.resume();
		}
	}

	@Override
	public void onDestroy() {
		if (mAdView != null) {
			mAdView.destroy();
		}
		super.onDestroy();
	}

	private void permission_Dialog() {

        // Full-screen dialog about the storage permission; tapping outside it does not dismiss it.
        final Dialog permission_Dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        permission_Dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        permission_Dialog.setContentView(R.layout.permission_dialog);
        permission_Dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        permission_Dialog.setCanceledOnTouchOutside(false);
        Button btn_later=(Button)permission_Dialog.findViewById(R.id.btn_later);
        Button btn_letdothis=(Button)permission_Dialog.findViewById(R.id.btn_letdothis);
        btn_later.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                permission_Dialog.dismiss();
            }
        });
        btn_letdothis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                permission_Dialog.dismiss();
                // Opens this app's system settings page, found by a package Uri, where the
                // permission can be granted by hand.
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
                Toast.makeText(getApplicationContext(),"Please Give Permission First !!!",Toast.LENGTH_SHORT).show();
            }
        });
        permission_Dialog.show();
    }


    @SuppressLint("NewApi")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // an empty result means the request was cancelled
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {

            // Only the first result is checked and the request code is not, so denying the storage
            // request made by isWRITE_EXTERNAL_STORAGEGranted leads to this dialog.
            permission_Dialog();
        }
    }

    /**
     * Returns true below Android M, where the permission is granted at install, or when the
     * permission is already held. Otherwise it requests the permission with request code 1 and
     * returns false at once, before the user answers.
     */
    @SuppressLint("NewApi")
    public boolean isWRITE_EXTERNAL_STORAGEGranted() {
        boolean granted = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            granted = false;
        }
        return granted;
    }
}
