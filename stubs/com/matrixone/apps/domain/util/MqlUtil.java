// Stand-in for the ENOVIA server API: runs the one MQL command the JPOs send, notice.
package com.matrixone.apps.domain.util;

import matrix.db.Context;

public class MqlUtil {

	public static String mqlCommand(Context context, String command, String[] args) throws Exception {
		if (!command.startsWith("notice ")) throw new Exception("Unsupported MQL command: " + command);
		String text = command.substring("notice ".length());
		for (int i = args.length; i > 0; i--) text = text.replace("$" + i, args[i - 1]);
		context.notices.add(text);
		return "";
	}
}
