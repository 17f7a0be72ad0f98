package ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import application.Logger;

import com.parse.FindCallback;
import com.parse.FunctionCallback;
import com.parse.ParseCloud;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.HashMap;
import java.util.List;

/**
 * A GridView that loads its data page by page while the user scrolls, either from a
 * ParseQuery or from a Parse Cloud function, and reports progress through
 * ParseEndlessGridViewCallbacks.
 * <p/>
 * Basic Steps :
 * <p/>
 * 1. Set an ArrayAdapter with setCustomAdapter
 * 2. Change the number of elements per page with setElementsToQuery if you prefer
 * a different value than the default 10
 * <p/>
 * 2.a Add ParseQuery (setParseQuery) or a Parse Cloud function name (setCloudFunctionName)
 * <p/>
 * 2.b Add any parameter you want passed to the Parse Cloud function
 * one by one with addCloudParameter(String, Object)
 * <p/>
 * 3. Set the callbacks with setListViewEventsListener and call loadElements()
 */
public class ParseEndlessGridView extends GridView implements AbsListView.OnScrollListener {
    /**
     * Status lifecycle. NOT_CREATED is the start state and the state after an error or reset. Only
     * DATA_DISPLAYED lets onScroll request another page.
     */
    public static final int STATUS_NOT_CREATED = 0;
    public static final int STATUS_WAITING_FOR_DATA = 1;
    public static final int STATUS_NO_MORE_DATA = 2;
    public static final int STATUS_DATA_DISPLAYED = 3;
    private static final String TAG = ParseEndlessGridView.class.getName();
    ParseEndlessGridViewCallbacks callbacks;
    ArrayAdapter adapter;
    int elementsToQuery = 10;

    /**
     * onScroll loads when totalItemCount - visibleItemCount <= firstVisibleItem + this value.
     * Example: 20 items with 6 visible loads at first item 14 when this is 0, or at first item 10
     * when it is 4.
     */
    public int VISIBLE_THRESHOLD = 0;
    int status = STATUS_NOT_CREATED;

    private Context context;
    // / For Parse Query
    private ParseQuery parseQuery;
    // / For Parse Cloud Function
    private String cloudFunctionName;
    private HashMap<String, Object> cloudParameters = new HashMap<String, Object>();

    private ParseEndlessGridViewScrollListener scrollListener;

    private int lastFirstVisibleItem;
    private int lastTop;
    private boolean hasScrolled;


    public ParseEndlessGridView(Context context) {
        super(context);
        this.context = context;
    }

    public ParseEndlessGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public ParseEndlessGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    /**
     * A query or a cloud function name is enough; if both are set, the query wins in loadNextPage.
     */
    private boolean isReadyToDisplay() {
        /*
         *  Check that you have set custom adapter, listener, and query
		 * */
        if (adapter == null || (parseQuery == null && cloudFunctionName == null) || callbacks == null) {
            return false;
        }
        return true;
    }

    /*
     * 	Hook run before a further page is loaded
	 * */
    private void onBeforeLoad() {

    }

    // Hook run before loaded data is displayed
    final void onBeforeDataDisplayed() {

    }

    private void loadNextPage() {
        if (parseQuery != null) {
            loadPageFromQuery();
        } else if (cloudFunctionName != null) {
            loadPageFromCloud();
        } else {
            Logger.e(TAG, "Can't Display: Set Cloud function name or parseQuery");
        }
    }

    private void loadPageFromQuery() {

        // Set before the request so that scroll events during the fetch do not start a second,
        // overlapping page load.
        status = STATUS_WAITING_FOR_DATA;

        // The skip equals the items already in the adapter, so pages line up only if the adapter
        // holds exactly the loaded rows. Example: 20 loaded with a limit of 10 fetches rows 21 to
        // 30.
        parseQuery.setSkip(adapter.getCount());
        parseQuery.setLimit(elementsToQuery);

        // execute before load
        if (adapter.getCount() != 0)
            onBeforeLoad();

        // stop if onBeforeLoad marked the end of the data
        if(status == STATUS_NO_MORE_DATA){
            return;
        }
        callbacks.loadingElements();
        parseQuery.findInBackground(new FindCallback<ParseObject>() {
            public void done(List qlist,
                             com.parse.ParseException e) {
                // Set first; the empty and short page checks below may turn it into NO_MORE_DATA.
                status = STATUS_DATA_DISPLAYED;

                // Hook
                onBeforeDataDisplayed();

                if (qlist != null) {
                    if (qlist.isEmpty())
                        status = STATUS_NO_MORE_DATA;
                    else {
                        for (Object o : qlist) {
                            adapter.add(o);
                        }

                        // check if we loaded the limit before
                        // if less then we reached the end of the data set.
                        if (qlist.size() < elementsToQuery) {
                            // A short page marks the end. For example, a limit of 10 that returns
                            // 7 rows stops further loads. If the last page is exactly full, one
                            // more request is made and returns empty.
                            status = STATUS_NO_MORE_DATA;
                        }

                        adapter.notifyDataSetChanged();
                    }
                    callbacks.dataDisplayed();
                } else {
                    // A null list means failure. Loading by scroll stops until loadElements runs
                    // again.
                    status = STATUS_NOT_CREATED;
                    if (e != null)
                        callbacks.errorGettingData(e);
                    else
                        callbacks.errorGettingData(null);
                }
            }
        });
    }

    private void loadPageFromCloud() {

        status = STATUS_WAITING_FOR_DATA;

        // These keys overwrite any "skip" or "limit" added with addCloudParameter, and they stay
        // in the map for later calls.
        cloudParameters.put("skip", adapter.getCount());
        cloudParameters.put("limit", elementsToQuery);

        // execute before load
        if (adapter.getCount() != 0)
            onBeforeLoad();

        // stop if onBeforeLoad marked the end of the data
        if(status == STATUS_NO_MORE_DATA){
            return;
        }

        callbacks.loadingElements();

        ParseCloud.callFunctionInBackground(cloudFunctionName, cloudParameters, new FunctionCallback<Object>() {

                    public void handleResult(List<ParseObject> result, com.parse.ParseException e) {

                        // Unlike the query path, the status stays WAITING_FOR_DATA until the
                        // branches below set it.
                        onBeforeDataDisplayed();

                        if (result != null) {
                            // No more data? (didnt find elements to this
                            // skip)
                            if (result.isEmpty()) {
                                status = STATUS_NO_MORE_DATA;
                            } else {
                                for (Object o : result) {
                                    adapter.add(o);
                                }

                                // if result is equal to elements to query
                                // might be more
                                if (result.size() < elementsToQuery) {
                                    status = STATUS_NO_MORE_DATA;
                                } else {
                                    status = STATUS_DATA_DISPLAYED;
                                }

                                adapter.notifyDataSetChanged();
                            }
                            callbacks.dataDisplayed();
                        } else {
                            status = STATUS_NOT_CREATED;
                            if (e != null) {
                                callbacks.errorGettingData(e);
                            } else {
                                callbacks.errorGettingData(null);
                            }
                        }

                    }

                    @Override
                    public void done(Object result, ParseException e) {
                        // The cloud function must return a list; any other result fails this cast.
                        handleResult((List<ParseObject>) result, e);
                    }

                });

    }

	/* Set Cloud parameter for when querying network from cloud function */
    public void addCloudParameter(String key, Object value) {
        cloudParameters.put(key, value);
    }

    public int getStatus() {
        return status;
    }

    /*
      Start Displaying the data
	 */
    public void loadElements() {
        if (!isReadyToDisplay()) {
            Logger.e(TAG, "View is not ready to Display");
            return;
        }
        onBeforeDataDisplayed();
        // The adapter is attached here, not in setCustomAdapter.
        setAdapter(adapter);
        this.setOnScrollListener(this);
        callbacks.loadingNewElements();
        // Fetch Fresh data
        loadNextPage();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollListener != null)
            scrollListener.onScroll(firstVisibleItem);
        if (status == STATUS_DATA_DISPLAYED
                && (totalItemCount - visibleItemCount) <= (firstVisibleItem + this.VISIBLE_THRESHOLD)) {
            loadNextPage();
        }

        View topChild = view.getChildAt(0);
        int top = 0;
        if(topChild != null){
            top = topChild.getTop();
        }
        boolean isScrollingDown;
        boolean isSignificantDelta=false;

        // Within the same first item, direction comes from the top child's pixel offset, and moves
        // of 8 px or less are ignored. A change of first item always counts.
        if(lastFirstVisibleItem == firstVisibleItem){
            int scrollY = lastTop - top;
            isScrollingDown = top < lastTop;
            if(Math.abs(scrollY)>8){
                isSignificantDelta=true;
            }
        }else{
            isScrollingDown = firstVisibleItem>lastFirstVisibleItem;
            isSignificantDelta=true;
        }

        // hasScrolled skips the first event, where lastFirstVisibleItem and lastTop still hold
        // their initial 0.
        if(isSignificantDelta && hasScrolled && scrollListener != null) {
            if (isScrollingDown) {
                scrollListener.onScrollDown();
            } else {
                scrollListener.onScrollUp();
            }
        }
        lastFirstVisibleItem = firstVisibleItem;
        lastTop = top;
        hasScrolled=true;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    public void removeCloudParameter(String key) {
        cloudParameters.remove(key);
    }

    /**
     * The query, cloud parameters and listeners are kept; call loadElements to fetch again from
     * skip 0.
     */
    public void reset() {
        if (adapter != null)
            adapter.clear();
        status = STATUS_NOT_CREATED;
    }

    /*
	 * Set custom function name, if you use parseQuery then this wont be used
	 * */
    public void setCloudFunctionName(String functionName) {
        this.cloudFunctionName = functionName;
    }

    public void setCustomAdapter(ArrayAdapter adapter) {
        this.adapter = adapter;
    }

    public void setElementsToQuery(int limit) {
        this.elementsToQuery = limit;
    }

    public void setListViewEventsListener(ParseEndlessGridViewCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void setListViewScrollEventsListener(ParseEndlessGridViewScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public void setParseQuery(ParseQuery query) {
        this.parseQuery = query;
    }

    /*
     *	How many elements left visible before we refresh
     * */
    public void setVisibleThresholdNumberOfElements(int num) {
        VISIBLE_THRESHOLD = num;
    }


    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {

    }

    public interface ParseEndlessGridViewCallbacks {
        void loadingNewElements();

        void loadingElements();

        void dataDisplayed();

        void errorGettingData(com.parse.ParseException e);
    }

    public interface ParseEndlessGridViewScrollListener {
        void onScroll(int firstVisibleItem);
        void onScrollDown();
        void onScrollUp();
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
