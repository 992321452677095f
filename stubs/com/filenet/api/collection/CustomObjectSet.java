package com.filenet.api.collection;

import com.filenet.api.core.CustomObject;

import java.util.ArrayList;

/**
 * Stand-in for a Content Engine query result of custom objects.
 */
public class CustomObjectSet extends ArrayList<CustomObject> {
}
