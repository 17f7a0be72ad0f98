/*
 * Loads items from Parse through ParseQuery. A single item comes from the shared object cache when
 * present; otherwise it is fetched with its user pointer included and then cached under its object
 * id. A user's item list relies on Parse's own query cache instead and is never put into the
 * object cache.
 */
package data;

import com.parse.FindCallback;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseQuery;

import java.util.Collection;
import java.util.List;

import model.Item;
import model.User;

public class ParseItemRepository implements ItemRepository {
    @Override
    public void getItemWithId(String itemId, final CustomCallback<Item> callback) {
        // A cache hit answers synchronously, before this method returns, while a miss answers
        // later on the Parse callback.
        if (CacheParseObjectProvider.getInstance().hasParseObjectWithId(itemId)) {
            callback.onSuccess((Item) CacheParseObjectProvider.getInstance().getParseObjectWithId(itemId));
        } else {
            ParseQuery<Item> query = ParseQuery.getQuery(Item.class);
            query.whereEqualTo("objectId", itemId);
            // Including user fetches the pointed-to user in the same request, so the item's user
            // is usable without another query.
            query.include("user");
            query.getFirstInBackground(new GetCallback<Item>() {
                @Override
                public void done(Item object, ParseException e) {
                    handleResult(object, e);
                }

                public void handleResult(Item object, ParseException e) {
                    if (e != null) {
                        callback.onError(e.getCode());
                    } else {
                        CacheParseObjectProvider.getInstance().putParseObject(object);
                        callback.onSuccess(object);
                    }

                }
            });
        }
    }

    @Override
    public void getItemsFromUser(String userId, final CustomCallback<Collection<Item>> callback) {
        ParseQuery<Item> q = ParseQuery.getQuery(Item.class);
        // A User with only its objectId set serves as the pointer value for matching the user
        // field; nothing is fetched for it.
        User user = new User();
        user.setObjectId(userId);
        q.whereEqualTo("user", user);
        q.whereEqualTo("status","active");
        q.include("user");
        q.setLimit(1000);
        // CACHE_ELSE_NETWORK answers from Parse's local query cache when a stored result exists,
        // and otherwise goes to the network.
        q.setCachePolicy(ParseQuery.CachePolicy.CACHE_ELSE_NETWORK);
        q.setMaxCacheAge(60000L); // 60 seconds
        q.findInBackground(new FindCallback<Item>() {
            @Override
            public void done(List<Item> objects, ParseException e) {
                if (e != null) {
                    callback.onError(e.getCode());
                } else {
                    callback.onSuccess(objects);
                }
            }
        });
    }
}
