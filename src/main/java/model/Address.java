/*
 * Maps a Parse "Address" object's street, zip code, country code and phone fields to typed getters
 * and setters. Two addresses are equal when their street, postal code and country code text match,
 * whatever their object ids. getFormattedAddress builds a display string from those same three
 * fields and skips any that are null. The phone plays no part in equality, hashing or formatting.
 */
package model;

import android.text.TextUtils;

import com.parse.ParseClassName;
import com.parse.ParseObject;

import java.util.Arrays;

@ParseClassName("Address")
public class Address extends ParseObject 
{
	
	/**
	 * Objects are equals if the full address is equals and also the postal code and the country code;
	 * a missing field equals only a missing field. hashCode is made from the same fields.
	 */
	@Override
	public boolean equals(Object o) 
	{
		if (o == null)
			return false;
		else if (!(o instanceof Address))
			return false;
		else if (!TextUtils.equals(((Address) o).getFullAddress(), getFullAddress()))
			return false;
		else if (!TextUtils.equals(((Address) o).getPostalCode(), getPostalCode()))
			return false;
		else if (!TextUtils.equals(((Address) o).getCountryCode(), getCountryCode()))
			return false;
		else
			return true;
	}

	@Override
	public int hashCode() 
	{
		// Arrays.hashCode hashes a null element as 0, so any two addresses that equals accepts,
		// missing fields included, get the same hash.
		return Arrays.hashCode(new String[] {getFullAddress(), getPostalCode(), getCountryCode()});
	}

	public String getCountryCode() 
	{
		return getString("countryCode");
	}

	public String getFormattedAddress() 
	{
		// Null parts are skipped, not printed. For example, "1 Main St", "28001" and "ES" give "1
		// Main St\n28001 (ES)", and three nulls give "".
		String formattedAddress = "";
		
		if (getFullAddress() != null)
			formattedAddress += getFullAddress();
		
		if (getPostalCode() != null)
			formattedAddress += "\n" + getPostalCode();
		
		if (getCountryCode() != null)
			formattedAddress += " (" + getCountryCode() + ")";
		
		return formattedAddress;
	} 

	public String getFullAddress() 
	{	
		// The full address is stored under the "street" key and the postal code under "zipcode",
		// and the setters below write those same keys.
		return getString("street");
	}
	
	public String getPhone()
	{
		return getString("phone");
	}

	public String getPostalCode() 
	{
		return getString("zipcode");
	}

	
	public void setCountryCode(String value) 
	{
		put("countryCode", value);
	}

	public void setFullAddress(String value) 
	{
	
		put("street", value);
	}

	public void setPhone(String phone)
	{
		put("phone", phone);
	}

	public void setPostalCode(String value) 
	{
		put("zipcode", value);
	}

	
}
