package com.filenet.api.query;

/**
 * Stand-in for a Content Engine query text.
 */
public class SearchSQL {
	final String text;

	public SearchSQL(String text) {
		this.text = text;
	}
}
