// Stand-in for the ENOVIA server API: reads business objects' select data from the Context.
package matrix.db;

import matrix.util.StringList;

public class BusinessObject {

	public static BusinessObjectWithSelectList getSelectBusinessObjectData(Context context, String[] ids, StringList selects) throws Exception {
		BusinessObjectWithSelectList list = new BusinessObjectWithSelectList();
		for (String id : ids) list.add(new BusinessObjectWithSelect(context.select(id, selects)));
		return list;
	}
}
