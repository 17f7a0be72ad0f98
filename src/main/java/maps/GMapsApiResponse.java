/*
 * Plain holders that Gson fills from the geocoding JSON, with field names matching the JSON keys.
 * Northeast is reused for every lat/lng pair.
 */
package maps;

import java.util.List;

public class GMapsApiResponse {

	public class Results {
		public String formatted_address;
		public List<Address_components> address_components;
		public List<String> types;
		public Geometry geometry;
	}

	public class Address_components {
		public String long_name;
		public String short_name;
		public List<String> types;
	}

	public class Northeast {
		public Double lat;
		public Double lng;		
	}
	
	public class Geometry {
		/**
		 * The result's point also uses the Northeast type, as do both corners of the viewport and
		 * bounds.
		 */
		public Northeast location;
		public String location_type;
		public Bounds viewport;
		public Bounds bounds;
	}
	
	public class Bounds {
		public Northeast northeast;
		public Northeast southwest;
		
	}

	public String status;
	public List<Results> results;
}
