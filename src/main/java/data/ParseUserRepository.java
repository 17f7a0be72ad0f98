/*
 * Fetches a user by id, taking it from the shared object cache when present, or else querying
 * Parse and caching the result under its object id. A cache hit calls onSuccess synchronously
 * inside getUserById, while a miss answers later from the Parse callback.
 */
package data;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseQuery;

import model.User;

public class ParseUserRepository implements UserRepository {

    @Override
    public void getUserById(String userId, final CustomCallback<User> callback) {
        if (CacheParseObjectProvider.getInstance().hasParseObjectWithId(userId)) {
            callback.onSuccess((User) CacheParseObjectProvider.getInstance().getParseObjectWithId(userId));
        } else {
            ParseQuery<User> query = ParseQuery.getQuery(User.class);
            query.whereEqualTo("objectId", userId);
            query.getFirstInBackground(new GetCallback<User>() {
                @Override
                public void done(User object, ParseException e) {
                    handleResult(object, e);
                }

                public void handleResult(User object, ParseException e) {
                    if (e != null) {
                        callback.onError(e.getCode());
                    } else {
                        // Once cached, later calls for this id skip the query until the entry is
                        // evicted or the cache is cleared.
                        CacheParseObjectProvider.getInstance().putParseObject(object);
                        callback.onSuccess(object);
                    }

                }
            });
        }
    }
}
