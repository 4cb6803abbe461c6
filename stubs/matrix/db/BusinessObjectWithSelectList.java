// Stand-in for the ENOVIA server API: a list of business objects' selected data.
package matrix.db;

import java.util.ArrayList;

public class BusinessObjectWithSelectList extends ArrayList<BusinessObjectWithSelect> {
}
