/*
 * Wraps a Parse "Chat" object that links two users and its last message. getConversationUser
 * returns whichever participant is not the logged-in user.
 */
package model;

import com.parse.ParseClassName;
import com.parse.ParseObject;

@ParseClassName("Chat")
public class Chat extends ParseObject
{
	public User getConversationUser()
	{
		// Returns null when either participant is missing or nobody is logged in.
		if (getUser1() != null && getUser2() != null && CurrentUser.isLoggedUser())
		{
			// If the current user matches neither participant, user1 is returned.
			if (CurrentUser.getCurrentUser().equals(getUser1()))
				return getUser2();
			else 
				return getUser1();
		}
		else
			return null;
	}
	
	public Message getLastMessage()
	{
		return (Message)get("lastMessage");
	}

	public User getUser1()
	{
		return (User)get("user1");
	}
	
	public User getUser2()
	{
		return (User)get("user2");
	}
}
