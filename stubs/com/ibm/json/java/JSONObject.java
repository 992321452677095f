package com.ibm.json.java;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.HashMap;

/**
 * Stand-in for JSON4J's JSONObject: a map that Jackson parses and writes as JSON.
 */
public class JSONObject extends HashMap<String, Object> {
	static final ObjectMapper MAPPER = new ObjectMapper();

	/**
	 * Nested values parse as plain maps and lists, unlike JSON4J.
	 */
	public static JSONObject parse(String text) throws IOException {
		return MAPPER.readValue(text, JSONObject.class);
	}

	@Override
	public String toString() {
		return MAPPER.valueToTree(this).toString();
	}
}
