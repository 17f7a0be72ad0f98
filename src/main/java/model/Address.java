package model;

import com.parse.ParseClassName;
import com.parse.ParseObject;

@ParseClassName("Address")
public class Address extends ParseObject 
{
	
	/**
	 * Objects are equals if the full address is equals and also the postal code and the country code.
	 */
	@Override
	public boolean equals(Object o) 
	{
		if (o == null)
			return false;
		else if (!(o instanceof Address))
			return false;
		else if (((Address) o).getCountryCode() == null)
			return false;
		else if (((Address) o).getFullAddress() == null)
			return false;
		else if (((Address) o).getPostalCode() == null)
			return false;
		else if (!((Address) o).getFullAddress().equals(getFullAddress()))
			return false;
		else if (!((Address) o).getPostalCode().equals(getPostalCode()))
			return false;
		else if (!((Address) o).getCountryCode().equals(getCountryCode()))
			return false;
		else
			return true;
	}

	public String getCountryCode() 
	{
		return getString("countryCode");
	}

	public String getFormattedAddress() 
	{
		// Missing parts are skipped, so an address with no fields formats as an empty string.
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
