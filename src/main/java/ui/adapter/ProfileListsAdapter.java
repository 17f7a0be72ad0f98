/*
 * Supplies a four-page pager of profile lists for one user, each page an endless-list fragment.
 * Each title is a label and a count on two lines. The fragments are built up front and kept in a
 * map by page position: getItem reads from that map, and instantiateItem writes back whichever
 * fragment the pager attaches. Counts are stored by the setters and read only when a title is
 * requested.
 */
package ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.jalrolia.jalrolia.R;

import java.util.HashMap;

import model.User;

import ui.fragment.FragmentProfileEndlessList;

/**
 * Adapter to manage profile lists: items, opinions, followers and followeds
 */
public class ProfileListsAdapter extends FragmentPagerAdapter {

    private final Context context;
    private final FragmentManager fragmentManager;
    /**
     * Maps page position to fragment; pages 2 and 3 are created with list arguments 3 and 2, so
     * position and argument differ there.
     */
    private HashMap<Integer, FragmentProfileEndlessList> fragments;
    private int itemCount = 0;
    private int followerCount = 0;
    private int followedCount = 0;
    private int rateCount = 0;

    public ProfileListsAdapter(Context context, FragmentManager fm, User user) {
        super(fm);
        this.fragmentManager = fm;
        this.context = context;
        fragments = new HashMap<>();
        fragments.put(0, FragmentProfileEndlessList.newInstance(0, user));
        fragments.put(1, FragmentProfileEndlessList.newInstance(1, user));
        fragments.put(2, FragmentProfileEndlessList.newInstance(3, user));
        fragments.put(3, FragmentProfileEndlessList.newInstance(2, user));
    }

    @Override
    public int getCount() {
        return 4;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // For example, position 1 with rateCount 5 gives the opinions label, a line break and 5;
        // any position outside 0 to 3 gives an empty title.
        return (
                position == 0 ? context.getString(R.string.products) + "\n" + itemCount :
                        (position == 1 ? context.getString(R.string.opinions) + "\n" + rateCount :
                                (position == 2 ? context.getString(R.string.following) + "\n" + followedCount :
                                        (position == 3 ? context.getString(R.string.followers) + "\n" + followerCount : "")))
        );
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // When the FragmentManager already holds this page's fragment, for example after a
        // restore, super returns it without calling getItem, so it replaces the map entry.
        FragmentProfileEndlessList fragment = (FragmentProfileEndlessList) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        return fragment;
    }

    public void setnItems(int count) {
        this.itemCount = count;
    }

    public void setnFollowers(int count) {
        this.followerCount = count;
    }

    public void setnFolloweds(int count) {
        this.followedCount = count;
    }

    public void setnRates(int rateCount) {
        this.rateCount = rateCount;
    }
}
