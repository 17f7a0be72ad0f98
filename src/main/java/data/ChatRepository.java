/*
 * Contract for fetching the chat shared with another user, given that user's id.
 */
package data;

import model.Chat;

public interface ChatRepository {

    public void getChatWithUserByUserId(String userId, CustomCallback<Chat> callback);
}
