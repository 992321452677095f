package com.ibm.json.java;

import java.util.ArrayList;

/**
 * Stand-in for JSON4J's JSONArray: a list that Jackson writes as JSON.
 */
public class JSONArray extends ArrayList<Object> {

	@Override
	public String toString() {
		return JSONObject.MAPPER.valueToTree(this).toString();
	}
}
