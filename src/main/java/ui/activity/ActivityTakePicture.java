/*
 * Lets the user take a photo with a camera app or pick one from the gallery, shows it in a
 * CropImageView, and on Next passes the crop on through SingletonBitmapsContainer. onCreate reads
 * the mode extra and starts one of the two flows. Their results come back in onActivityResult
 * under request codes 1111 and 2222, load the picture and enable Next. Next scales the crop,
 * stores it as the shared tmp bitmap, and then either returns RESULT_OK at once or opens
 * ActivityImageFilters under request 3333. An OK result from that request copies the shared tmp
 * drawable into one of four item slots before this screen returns.
 */
package ui.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import application.Logger;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.edmodo.cropper.CropImageView;
import com.jalrolia.jalrolia.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import ui.base.BaseActionBarActivity;

import util.BitmapUtils;
import util.Dialogs;
import util.SingletonBitmapsContainer;

public class ActivityTakePicture extends BaseActionBarActivity {

	private static final String className = ActivityTakePicture.class.getName();

	@InjectView(R.id.cropImageView)
	CropImageView mCropImageView;

	/**
	 * The file URI the camera app is told to write to. startCameraProccess sets it, it is read
	 * when request 1111 returns, and it is kept across recreation by onSaveInstanceState.
	 */
	private Uri pictureUri;
	/**
	 * File of the picture being cropped; saved with pictureUri, so a recreated screen shows it again.
	 */
	private String picturePath;
	private Button nextButton;
	/**
	 * The full decoded picture shown for cropping; while it is null, Next does nothing.
	 */
	Bitmap imageBitmap;
	/**
	 * Read from the filtersEnabled extra, and true when the extra is absent; it decides whether
	 * Next opens ActivityImageFilters or returns at once.
	 */
	boolean filtersEnabled = true;
	public static final String MODE_CAMERA = "camera";
	public static final String MODE_GALLERY = "gallery";
	/**
	 * Used as both width and height, so every result is 1000 by 1000 pixels: a 600 by 400 crop is
	 * stretched to 1000 by 1000.
	 */
	public static final int IMAGE_RESULT_HEIGHT_PX = 1000;

	private Bitmap decodeBitmapFromUri(Uri uri) {
		return BitmapUtils.decodeBitmapFromFile(uri.getPath());
	}

	/**
	 * Puts a Next button into the action bar, disabled until a picture has loaded. onCreate calls
	 * it before any result can arrive, because onActivityResult enables the button.
	 */
	private void initNextButton() {

		ViewGroup slidingMenuActionBar = (ViewGroup) getLayoutInflater().inflate(R.layout.action_bar_next_button, null);

		nextButton = ((Button) slidingMenuActionBar.findViewById(R.id.nextButton));
		nextButton.setEnabled(false);
		nextButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Nothing happens until a picture has loaded, or when the crop view returns no
				// cropped bitmap.
				if (imageBitmap != null) {
					Bitmap cropped = mCropImageView.getCroppedImage();
					if (cropped != null) {

						Bitmap scaledBitmap = Bitmap.createScaledBitmap(cropped, IMAGE_RESULT_HEIGHT_PX, IMAGE_RESULT_HEIGHT_PX, true);

						// Hands the scaled crop on through the shared container, not through an
						// intent or result extra.
						SingletonBitmapsContainer.getInstance().setTmpBitmap(scaledBitmap);

						// Without filters the caller gets RESULT_OK with no data. Otherwise
						// request 3333 opens the filter screen, and its result in onActivityResult
						// finishes this one.
						if (filtersEnabled == false) {
							setResult(RESULT_OK);
							finish();
						} else {
							final Intent imageProcIntent = new Intent(getApplicationContext(), ActivityImageFilters.class);
							startActivityForResult(imageProcIntent, 3333);
						}
					}
				}
			}
		});

		configureActionBar(slidingMenuActionBar);

	}

	private void configureActionBar(View nextButtonActionBarLayout) {
		ActionBar ab = getSupportActionBar();

		ab.setDisplayShowCustomEnabled(true);
		ab.setCustomView(nextButtonActionBarLayout);
		ab.setLogo(getResources().getDrawable(R.drawable.actionbar_logo_img));
		ab.setDisplayHomeAsUpEnabled(true);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
		// The camera app writes to pictureUri, so the picture is decoded from there and data is
		// not read. A decode error shows a toast and is logged.
		case 1111:// camera
			if (resultCode == RESULT_OK) {
				nextButton.setEnabled(true);
				try {
					imageBitmap = decodeBitmapFromUri(pictureUri);
					picturePath = pictureUri.getPath();

					mCropImageView.setImageBitmap(imageBitmap);

				} catch (Exception e) {
					Toast.makeText(ActivityTakePicture.this, "Failed to load", Toast.LENGTH_SHORT).show();
					Logger.e("Camera exception", e.toString());
				}
			} else {
				// Any result other than RESULT_OK, including a cancelled retake, closes this
				// screen without calling setResult.
				finish();
			}
			break;

		case 2222:// gallery
			if (resultCode == RESULT_OK && data != null) {
				Uri selectedImage = data.getData();

				String[] filePathColumn = { MediaStore.Images.Media.DATA };

				// Resolves the picked content URI to a file path through the DATA column so
				// BitmapUtils can decode it from a file. A provider may answer with no cursor, no row
				// or no path; then nothing is loaded and Next stays off.
				Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
				picturePath = null;
				if (cursor != null && cursor.moveToFirst()) {
					int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
					picturePath = cursor.getString(columnIndex);
				}
				if (cursor != null) {
					cursor.close();
				}

				imageBitmap = picturePath != null ? BitmapUtils.decodeBitmapFromFile(picturePath) : null;
				Logger.e("mImageBitmap", "isNull: " + (imageBitmap == null));
				nextButton.setEnabled(imageBitmap != null);
				if (imageBitmap == null) {
					Toast.makeText(ActivityTakePicture.this, "Failed to load", Toast.LENGTH_SHORT).show();
				}

				mCropImageView.setImageBitmap(imageBitmap);

			} else {
				finish();
			}
			break;

		// The filter screen has returned. On RESULT_OK the shared tmp drawable is copied into the
		// item slot named by getCurrentImageProcessed, 1 to 4; any other number copies nothing,
		// yet RESULT_OK is still returned.
		case 3333:
			if (resultCode == RESULT_OK) {
				switch (SingletonBitmapsContainer.getInstance().getCurrentImageProcessed()) {
				case 1:
					SingletonBitmapsContainer.getInstance().setItemDrawable1(SingletonBitmapsContainer.getInstance().getTmpDrawable());
					break;
				case 2:
					SingletonBitmapsContainer.getInstance().setItemDrawable2(SingletonBitmapsContainer.getInstance().getTmpDrawable());
					break;
				case 3:
					SingletonBitmapsContainer.getInstance().setItemDrawable3(SingletonBitmapsContainer.getInstance().getTmpDrawable());
					break;
				case 4:
					SingletonBitmapsContainer.getInstance().setItemDrawable4(SingletonBitmapsContainer.getInstance().getTmpDrawable());
					break;
				}

				setResult(RESULT_OK);
				finish();
			} else {
				finish();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_take_picture);

		// Must run before mCropImageView is used. It throws IllegalStateException if the layout
		// lacks the crop view or the retake button.
		ButterKnife.inject(this);

		mCropImageView.setImageResource(R.drawable.shoot_preview_grid_);

		initNextButton();

		// Without extras, or with a mode other than camera or gallery, the screen closes at once.
		if (getIntent().getExtras() != null) {

			filtersEnabled = getIntent().getExtras().getBoolean("filtersEnabled", true);

			String mode = getIntent().getExtras().getString("mode");
			if (savedInstanceState != null) {
				// Recreated, e.g. on rotation or after the process was killed: a pending camera or
				// gallery result still arrives, and the picture being cropped is loaded again.
				pictureUri = savedInstanceState.getParcelable("pictureUri");
				picturePath = savedInstanceState.getString("picturePath");
				if (picturePath != null) {
					imageBitmap = BitmapUtils.decodeBitmapFromFile(picturePath);
					mCropImageView.setImageBitmap(imageBitmap);
					nextButton.setEnabled(imageBitmap != null);
				}
			} else if (mode.equals(MODE_CAMERA)) {
				// Reached only on a fresh start, so a rotation does not launch the camera or
				// gallery a second time.
				startCameraProccess();
			} else if (mode.equals(MODE_GALLERY)) {
				startGalleryProccess();
			} else {
				finish();
			}
		} else {
			finish();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean ret = false;

		switch (item.getItemId()) {
		// Up closes the screen without calling setResult.
		case android.R.id.home:
			finish();
			ret = true;
			break;

		default:
			ret = super.onOptionsItemSelected(item);
			break;
		}

		return ret;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable("pictureUri", pictureUri);
		outState.putString("picturePath", picturePath);
	}

	@OnClick(R.id.retakeButton)
	public void retakeButton() {
		Dialogs.showCameraGalleryDialog(this, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startCameraProccess();
			}
		}, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startGalleryProccess();
			}
		});
	}

	/*
	 * Start process of taking a picture from camera.
	 */
	public void startCameraProccess() {
		Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		File pictureFile = null;
		// The file is named JPEG_, then the current time as yyyyMMdd_HHmmss, then an underscore.
		// createTempFile then adds unique characters and .jpg, inside the app's external files
		// directory.
		final SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
		final String timeStamp = sdf.format(new Date());
		final String imageFileName = "JPEG_" + timeStamp + "_";

		File storageDir = getExternalFilesDir(null);
		try {
			pictureFile = File.createTempFile(imageFileName, ".jpg", storageDir);
		} catch (IOException e) {
			Logger.e("startCameraProccess", "IOException" + e.getMessage());
			// If the file cannot be created, the camera is not started and the user sees no
			// message.
			return;
		}
		cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(pictureFile));
		pictureUri = Uri.fromFile(pictureFile);
		if (cameraIntent.resolveActivity(getPackageManager()) != null) {
			startActivityForResult(cameraIntent, 1111);
		} else {
			Toast.makeText(ActivityTakePicture.this, getString(R.string.noCameraAppInstalled), Toast.LENGTH_SHORT).show();
		}
	}

	public void startGalleryProccess() {
		// Picks from the shared images collection; onActivityResult resolves the returned content
		// URI to a file path under request 2222.
		Intent pickPhotoIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		if (pickPhotoIntent.resolveActivity(getPackageManager()) != null) {

			startActivityForResult(pickPhotoIntent, 2222);
		} else {
			Toast.makeText(ActivityTakePicture.this, getString(R.string.noGalleyAppInstalled), Toast.LENGTH_SHORT).show();
		}
	}

}
