/*
 * Contract for loading one user by object id, asynchronously.
 */
package data;

import model.User;

public interface UserRepository {
    void getUserById(String userId, CustomCallback<User> callback);
}
