// Stand-in for the ENOVIA server API: global RPE values, kept on the Context.
package com.matrixone.apps.domain.util;

import matrix.db.Context;

public class PropertyUtil {

	public static String getGlobalRPEValue(Context context, String name) {
		return context.globalRPEValues.getOrDefault(name, "");
	}

	public static void setGlobalRPEValue(Context context, String name, String value) {
		context.globalRPEValues.put(name, value);
	}
}
