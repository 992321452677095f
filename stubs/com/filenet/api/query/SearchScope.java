package com.filenet.api.query;

import com.filenet.api.collection.CustomObjectSet;
import com.filenet.api.core.CustomObject;
import com.filenet.api.core.ObjectStore;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for a Content Engine search: "select * from Class where Prop='value' AND ..." on custom objects.
 */
public class SearchScope {
	private static final Pattern CONDITION = Pattern.compile("(\\w+)\\s*=\\s*'((?:[^']|'')*)'");
	private final ObjectStore objectStore;

	public SearchScope(ObjectStore objectStore) {
		this.objectStore = objectStore;
	}

	/**
	 * pageSize, filter and continuable are ignored, and each Prop='value' found counts as an AND,
	 * unlike the Content Engine, which runs the full query.
	 */
	public CustomObjectSet fetchObjects(SearchSQL sql, Integer pageSize, Object filter, Boolean continuable) {
		Map<String, String> conditions = new HashMap<String, String>();
		Matcher condition = CONDITION.matcher(sql.text);
		while (condition.find()) {
			conditions.put(condition.group(1), condition.group(2).replace("''", "'"));
		}
		CustomObjectSet matches = new CustomObjectSet();
		for (CustomObject object : objectStore.customObjects) {
			if (sql.text.startsWith("select * from " + object.className + " where ")
					&& object.properties.entrySet().containsAll(conditions.entrySet())) {
				matches.add(object);
			}
		}
		return matches;
	}
}
