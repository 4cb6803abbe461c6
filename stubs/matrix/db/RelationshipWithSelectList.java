// Stand-in for the ENOVIA server API: a list of relationships' selected data.
package matrix.db;

import java.util.ArrayList;

public class RelationshipWithSelectList extends ArrayList<RelationshipWithSelect> {
}
