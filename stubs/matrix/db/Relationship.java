// Stand-in for the ENOVIA server API: reads relationships' select data from the Context.
package matrix.db;

import matrix.util.StringList;

public class Relationship {

	public static RelationshipWithSelectList getSelectRelationshipData(Context context, String[] ids, StringList selects) throws Exception {
		RelationshipWithSelectList list = new RelationshipWithSelectList();
		for (String id : ids) list.add(new RelationshipWithSelect(context.select(id, selects)));
		return list;
	}
}
