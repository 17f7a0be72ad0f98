/*
 * Contract for loading a single item by id, or all of one user's items, asynchronously.
 */
package data;

import java.util.Collection;

import model.Item;

public interface ItemRepository {
    void getItemWithId(String itemId, CustomCallback<Item> callback);

    void getItemsFromUser(String userId, CustomCallback<Collection<Item>> callback);

}
