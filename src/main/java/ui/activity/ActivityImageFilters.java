/*
 * Reads the shared picture from SingletonBitmapsContainer, closes at once when none is there, and
 * adds one button per entry of filterNames to a row under the preview. Each button recomputes
 * filteredBitmap from the untouched sourceBitmap, so filters never stack on each other. The bitmap
 * on screen is always the one the save action stores.
 */
package ui.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalrolia.jalrolia.R;

import ui.base.BaseActionBarActivity;

import util.SingletonBitmapsContainer;

/**
 * Shows colour filters over SingletonBitmapsContainer's temporary bitmap. The accept action stores
 * the chosen picture with setDrawableTmp and returns RESULT_OK to ActivityTakePicture.
 */
public class ActivityImageFilters extends BaseActionBarActivity {

    /**
     * Button labels; the array index is the filter number that applyFilter checks, so this order
     * must match its cases.
     */
    private static final int[] filterNames = {R.string.filterOriginal, R.string.filterGrayscale,
            R.string.filterSepia, R.string.filterContrast};

    ImageView mFilteredImageView;
    Bitmap sourceBitmap;
    /**
     * The bitmap shown and saved; it is sourceBitmap itself until a filter other than the original
     * is picked.
     */
    Bitmap filteredBitmap;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_filters);
        this.setStandardActionBarConfiguration();

        mFilteredImageView = (ImageView) findViewById(R.id.filteredImageView);
        sourceBitmap = SingletonBitmapsContainer.getInstance().getTmpBitmap();
        // Without a picture there is nothing to filter, so the screen closes before any button is
        // built.
        if (sourceBitmap == null) {
            finish();
            return;
        }
        filteredBitmap = sourceBitmap;
        mFilteredImageView.setImageBitmap(filteredBitmap);

        LinearLayout filtersContainer = (LinearLayout) findViewById(R.id.filtersContainer);
        for (int i = 0; i < filterNames.length; i++) {
            // Copied into a final local so each listener keeps its own index instead of the loop
            // variable.
            final int filter = i;
            Button button = new Button(this);
            button.setText(filterNames[i]);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    filteredBitmap = applyFilter(filter);
                    mFilteredImageView.setImageBitmap(filteredBitmap);
                }
            });
            filtersContainer.addView(button);
        }
    }

    /**
     * 0 original, 1 grayscale, 2 sepia (grayscale tinted brown), 3 high contrast (x1.5 around the
     * middle grey).
     */
    private Bitmap applyFilter(int filter) {
        if (filter == 0) {
            return sourceBitmap;
        }
        ColorMatrix matrix = new ColorMatrix();
        if (filter == 3) {
            // Each channel c becomes 1.5c minus 63.75, which leaves 127.5 fixed: 200 maps to
            // 236.25 and 50 to 11.25, and results outside 0..255 are clamped by the colour filter.
            float scale = 1.5f, translate = -0.25f * 255;
            matrix.set(new float[]{scale, 0, 0, 0, translate, 0, scale, 0, 0, translate,
                    0, 0, scale, 0, translate, 0, 0, 0, 1, 0});
        } else {
            // Filters 1 and 2 both start by removing all saturation, leaving each pixel as a grey
            // value.
            matrix.setSaturation(0);
            if (filter == 2) {
                ColorMatrix tint = new ColorMatrix();
                // postConcat applies the tint after the grey step, keeping red and scaling green
                // to 0.89 and blue to 0.71, so grey 200 becomes (200, 178, 142).
                tint.setScale(1f, 0.89f, 0.71f, 1f);
                matrix.postConcat(tint);
            }
        }
        // A new ARGB_8888 bitmap of the same size is drawn through the matrix, so sourceBitmap
        // stays unchanged for the next filter.
        Bitmap result = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(sourceBitmap, 0, 0, paint);
        return result;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_image_filters, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case R.id.action_save:
                // When no filter was picked this wraps the original sourceBitmap itself.
                SingletonBitmapsContainer.getInstance().setDrawableTmp(new BitmapDrawable(getResources(), filteredBitmap));
                // Leaving the screen any other way keeps the default cancelled result, so the
                // caller then gets no new picture.
                setResult(RESULT_OK);
                finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }
}
