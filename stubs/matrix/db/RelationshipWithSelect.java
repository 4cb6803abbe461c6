// Stand-in for the ENOVIA server API: the selected data of one relationship.
package matrix.db;

import java.util.Map;

public class RelationshipWithSelect {
	private final Map<String, String> data;

	RelationshipWithSelect(Map<String, String> data) {
		this.data = data;
	}

	public String getSelectData(String select) {
		return data.getOrDefault(select, "");
	}
}
