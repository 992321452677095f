package com.filenet.api.query;

import com.filenet.api.collection.CustomObjectSet;
import com.filenet.api.core.CustomObject;
import com.filenet.api.core.ObjectStore;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for a Content Engine search: evaluates "select * from Class where Prop='value' AND ..."
 * against the object store's custom objects.
 */
public class SearchScope {
	private static final Pattern QUERY = Pattern.compile("select \\* from (\\w+) where (.*)", Pattern.CASE_INSENSITIVE);
	private static final Pattern CONDITION = Pattern.compile("\\s*(\\w+)\\s*=\\s*'((?:[^']|'')*)'\\s*(AND|$)", Pattern.CASE_INSENSITIVE);
	private final ObjectStore objectStore;

	public SearchScope(ObjectStore objectStore) {
		this.objectStore = objectStore;
	}

	/**
	 * Returns every match at once, whatever the page size and continuable flag.
	 */
	public CustomObjectSet fetchObjects(SearchSQL sql, Integer pageSize, Object filter, Boolean continuable) {
		Matcher query = QUERY.matcher(sql.text);
		if (!query.matches()) {
			throw new IllegalArgumentException("Unsupported query: " + sql.text);
		}
		Map<String, String> conditions = new HashMap<String, String>();
		Matcher condition = CONDITION.matcher(query.group(2));
		int end = 0;
		while (end < query.group(2).length()) {
			if (!condition.find(end) || condition.start() != end) {
				throw new IllegalArgumentException("Unsupported condition: " + query.group(2).substring(end));
			}
			conditions.put(condition.group(1), condition.group(2).replace("''", "'"));
			end = condition.end();
		}
		CustomObjectSet matches = new CustomObjectSet();
		for (CustomObject object : objectStore.customObjects) {
			if (object.className.equalsIgnoreCase(query.group(1)) && object.properties.entrySet().containsAll(conditions.entrySet())) {
				matches.add(object);
			}
		}
		return matches;
	}
}
