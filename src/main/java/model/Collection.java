/*
 * Read-only accessors for a Parse "Collection" object's banner image file, description and title;
 * there are no setters.
 */
package model;

import com.parse.ParseClassName;
import com.parse.ParseFile;
import com.parse.ParseObject;

@ParseClassName("Collection")
public class Collection extends ParseObject
{
	
	public ParseFile getBannerImage()
	{
		return getParseFile("banner");
	}

	public String getDescription()
	{
		return (String)get("description");
	}

	public String getTitle()
	{
		return (String)get("title");
	}

	
}
