/*
 * Feeds a ViewPager a fixed three-page tutorial. instantiateItem inflates the layout for the
 * position, loads its image, applies a font from assets to its text view and adds the page to the
 * pager. It also attaches a click listener that forwards the position to the listener set through
 * setListener. destroyItem removes the page view again. The page view itself is the key object,
 * matched by identity in isViewFromObject.
 */
package ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrolia.jalrolia.R;
import com.squareup.picasso.Picasso;

public class HowItWorksAdapter extends PagerAdapter {
    Context context;
    HowItWorksAdapter$ViewPagerClickInterface listener;

    public HowItWorksAdapter(Context context)
    {
        this.context = context;
    }

    public void setListener(HowItWorksAdapter$ViewPagerClickInterface listener){
        this.listener = listener;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // Fixed page count. instantiateItem maps positions 0 and 1 to their own layouts and every
        // other position to the third page.
        return 3;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager drop and re-create every page on a data set
        // change instead of keeping them.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View view;

        if(position == 0){
            view = inflater.inflate(R.layout.how_it_works_page_1, null);
            ImageView numberImageView = (ImageView)view.findViewById(R.id.imageView);
            Picasso.with(context).load(R.drawable.img_tutorial_1).into(numberImageView);
        }
        else if(position == 1){
            view = inflater.inflate(R.layout.how_it_works_page_2, null);
            ImageView numberImageView = (ImageView)view.findViewById(R.id.imageView);
            Picasso.with(context).load(R.drawable.img_tutorial_2).into(numberImageView);
        }
        else{
            view = inflater.inflate(R.layout.how_it_works_page_3, null);
            ImageView numberImageView = (ImageView)view.findViewById(R.id.imageView);
            Picasso.with(context).load(R.drawable.img_tutorial_3).into(numberImageView);
        }

        // The font is read from assets each time a page is created. The text view is optional, so
        // a page layout without that id keeps its default font.
        Typeface tf = Typeface.createFromAsset(context.getAssets(),"fonts/SWZ721L.TTF");
        if (tf != null) {
            TextView text = (TextView) view.findViewById(R.id.textView);
            if (text != null) {
                text.setTypeface(tf);
            }
        }

        ((ViewPager) container).addView(view, position);

        // The listener is read from the adapter at click time, so a listener set after the page
        // was built still receives taps.
        view.setOnClickListener(new HowItWorksAdapter$1(this, position));

        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
