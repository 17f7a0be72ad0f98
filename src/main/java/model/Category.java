/*
 * Wraps a Parse "Category" object and gives static finders for either all categories or only
 * top-level ones, meaning those with no "parent". Both finders sort by "order" and read from the
 * query cache first, falling back to the network, for up to 31 days. invalidateCacheIfNeeded
 * clears both cached results when AppUtils reports the categories out of date for the given remote
 * version. Titles are stored once per locale, and getLocalizedTitle picks one from the device
 * locale identifier.
 */
package model;

import android.content.Context;

import application.AppUtils;

import com.parse.FindCallback;
import com.parse.ParseClassName;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

@ParseClassName("Category")
public class Category extends ParseObject implements Serializable{

	public static final String TYPE_NEAR_OF_ME = "near";
	public static final String TYPE_POPULAR = "popular";

	/**
	 * A plain Java field, not a Parse key, so it is never sent to or loaded from the server. Only
	 * a caller that sets it locally will see a non-null value.
	 */
	private String _specialType = null;

	/**
	 * invalidateCacheIfNeeded rebuilds queries from these two helpers, so their settings must stay
	 * identical to the ones the finders use.
	 */
	private static ParseQuery<Category> getFirstLevelQuery(){
		ParseQuery<Category> queryFirstLevelCategories = ParseQuery.getQuery(Category.class);
		queryFirstLevelCategories.setCachePolicy(ParseQuery.CachePolicy.CACHE_ELSE_NETWORK);
		queryFirstLevelCategories.setMaxCacheAge(TimeUnit.DAYS.toMillis(31));
		queryFirstLevelCategories.orderByAscending("order");
		queryFirstLevelCategories.whereDoesNotExist("parent");
		return queryFirstLevelCategories;
	}

	private static ParseQuery<Category> getAllQuery(){
		ParseQuery<Category> queryAllCategories = ParseQuery.getQuery(Category.class);
		queryAllCategories.setCachePolicy(ParseQuery.CachePolicy.CACHE_ELSE_NETWORK);
		queryAllCategories.setMaxCacheAge(TimeUnit.DAYS.toMillis(31));
		queryAllCategories.orderByAscending("order");
		return queryAllCategories;
	}

	public static void getAllCategories(FindCallback<Category> callback){
		getAllQuery().findInBackground(callback);
	}

	public static void getFirstLevelCategories(FindCallback<Category> callback){
		getFirstLevelQuery().findInBackground(callback);
	}

	public static void invalidateCacheIfNeeded(int remoteVersionNumber, Context context){
		if (AppUtils.isCategoriesOutOfDate(remoteVersionNumber, context)){
			// Both queries are cleared, because a stale top-level list could otherwise be served
			// from cache for up to 31 days.
			getAllQuery().clearCachedResult();
			getFirstLevelQuery().clearCachedResult();
		}
	}

	public String getBaseTitle(){
		return (String) get("title_base");
	}

	public ParseFile getImage() 
	{
		return getParseFile("image");
	}

	public String getLocalizedTitle() 
	{
		// Only six exact identifiers have their own field. For example, "fr_FR" reads
		// "title_fr_FR", while "fr_CA" or "en_US" falls back to "title_base". A matching locale
		// whose field is empty returns null; it does not fall back to the base title.
		if (AppUtils.getLocaleLanguageCountryIdentifier().equals("en_GB"))
			return (String) get("title_en_GB");

		else if (AppUtils.getLocaleLanguageCountryIdentifier().equals("es_ES"))
			return (String) get("title_es_ES");

		else if (AppUtils.getLocaleLanguageCountryIdentifier().equals("fr_FR"))
			return (String) get("title_fr_FR");

		else if (AppUtils.getLocaleLanguageCountryIdentifier().equals("it_IT"))
			return (String) get("title_it_IT");

		else if (AppUtils.getLocaleLanguageCountryIdentifier().equals("pt_PT"))
			return (String) get("title_pt_PT");

		else if (AppUtils.getLocaleLanguageCountryIdentifier().equals("de_DE"))
			return (String) get("title_de_DE");

		else
			return getBaseTitle();
	}

	public ParseObject getParent()
	{
		return (ParseObject)get("parent");
	}

	public String getSpecialType(){
		return _specialType;
	}

	public void setImage(ParseFile image) 
	{
		put("image", image);
	}

	public void setParent(Object parent) 
	{
		put("parent",parent);
	}

	public void setSpecialType(String specialType){
		_specialType = specialType;
	}

	public void setTitle(String title) 
	{
		// Only the "title_es_ES" field is written, so the base title and the other locale titles
		// keep their earlier values.
		put("title_es_ES", title);
	}

}
