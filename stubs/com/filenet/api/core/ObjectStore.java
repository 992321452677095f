package com.filenet.api.core;

import java.util.List;

/**
 * Stand-in for a Content Engine object store: its custom objects, held in memory.
 */
public class ObjectStore {
	public List<CustomObject> customObjects;
}
