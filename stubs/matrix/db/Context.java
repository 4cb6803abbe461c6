// Stand-in for the ENOVIA server API: the server's data, kept in memory on the Context.
package matrix.db;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import matrix.util.StringList;

public class Context {

	// Select data of business objects and relationships, by id, then by select
	public final Map<String, Map<String, String>> selectData = new HashMap<>();
	public final Map<String, String> globalRPEValues = new HashMap<>();
	public final List<String> notices = new ArrayList<>();
	public final Set<String> locked = new LinkedHashSet<>();
	private final Session session = new Session();

	public Session getSession() {
		return session;
	}

	Map<String, String> select(String id, StringList selects) throws Exception {
		Map<String, String> data = selectData.get(id);
		if (data == null) throw new Exception("No business object or relationship with id " + id);
		Map<String, String> selected = new HashMap<>();
		for (String select : selects) {
			if (data.containsKey(select)) selected.put(select, data.get(select));
		}
		return selected;
	}

	public static class Session {
		private final Locale locale = Locale.getDefault();

		public Locale getLocale() {
			return locale;
		}
	}
}
