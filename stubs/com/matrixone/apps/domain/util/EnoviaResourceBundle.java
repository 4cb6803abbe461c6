// Stand-in for the ENOVIA server API: reads a key from a string resource file on the classpath.
package com.matrixone.apps.domain.util;

import java.util.Locale;
import java.util.ResourceBundle;

import matrix.db.Context;

public class EnoviaResourceBundle {

	public static String getProperty(Context context, String fileId, Locale locale, String key) {
		return ResourceBundle.getBundle(fileId, locale).getString(key);
	}
}
