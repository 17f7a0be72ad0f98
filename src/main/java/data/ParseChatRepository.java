/*
 * Looks up the chat with a given user, first in the shared object cache under the key "chat_with_"
 * plus the user id, then through the getChat cloud function. Whatever getChat returns is cached
 * under that same key. The prefix keeps chat entries apart from items and users, which the other
 * repositories cache under their bare object ids.
 */
package data;

import com.parse.FunctionCallback;
import com.parse.ParseCloud;
import com.parse.ParseException;

import java.util.HashMap;

import model.Chat;

public class ParseChatRepository implements ChatRepository {

    @Override
    public void getChatWithUserByUserId(final String userId, final CustomCallback<Chat> callback) {
        if (CacheParseObjectProvider.getInstance().hasParseObjectWithId("chat_with_" + userId)) {
            try {
                callback.onSuccess((Chat) CacheParseObjectProvider.getInstance().getParseObjectWithId("chat_with_" + userId));
                return;
            } catch (ClassCastException e) {

            }
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        ParseCloud.callFunctionInBackground("getChat", params, new FunctionCallback<Object>() {
            @Override
            public void done(Object o, ParseException e) {
                handleResult((Chat) o, e);

            }

            public void handleResult(Chat chat, ParseException e) {
                if (e != null) {
                    callback.onError(e.getCode());
                } else {
                    CacheParseObjectProvider.getInstance().putParseObjectAndId("chat_with_" + userId, chat);
                    callback.onSuccess(chat);
                }

            }

        });
    }
}
