package com.ibm.ecm.json;

import com.ibm.json.java.JSONObject;

/**
 * Stand-in for the Content Navigator API: the JSON object a service writes back.
 */
public class JSONResponse extends JSONObject {
}
