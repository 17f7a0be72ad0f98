/*
 * Pages through a list of Parse files as images, one view per file. The mode is fixed at
 * construction: a zoomable full-screen view or a square thumbnail view. instantiateItem builds the
 * image view and starts an asynchronous Picasso load of the file URL with loading and error
 * drawables. It then attaches the shared click listener and adds the view to the container;
 * destroyItem removes it. Each page's key object is its own view.
 */
package ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalrolia.jalrolia.R;
import com.parse.ParseFile;
import com.squareup.picasso.Picasso;

import java.util.List;

import ui.view.SquaredImageView;
import ui.view.TouchImageView;

public class ImagesPagerAdapter extends PagerAdapter {

    private final View.OnClickListener clickListener;

    Context context;
    List<ParseFile> files;
    private final boolean fullScreen;

    public ImagesPagerAdapter(Context context, List<ParseFile> files, boolean fullScreen, View.OnClickListener onClickListener){
        this.context = context;
        this.files = files;
        this.clickListener = onClickListener;
        this.fullScreen = fullScreen;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public int getCount() {
        // The page count follows the current size of the list given to the constructor.
        return files.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_UNCHANGED keeps existing pages on a data set change, so pages are not rebuilt
        // when the list changes.
        return POSITION_UNCHANGED;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        ImageView imageView;

        // Full-screen pages use a touch image view scaled to fit centered, without fit().
        // Thumbnail pages fill the parent and use fit(), so Picasso resizes the image to the
        // view's measured size.
        if(fullScreen) {
            imageView = new TouchImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

            Picasso.with(context).load(files.get(position).getUrl()).error(R.drawable.error).placeholder(R.drawable.loading_picture).into(imageView);
        }
        else{
            imageView = new SquaredImageView(context);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            imageView.setLayoutParams(params);

            Picasso.with(context).load(files.get(position).getUrl()).fit().error(R.drawable.error).placeholder(R.drawable.loading_picture).into(imageView);
        }

        imageView.setOnClickListener(clickListener);

        container.addView(imageView);

        return imageView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
