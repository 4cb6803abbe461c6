// Stand-in for the ENOVIA server API: locks and unlocks items by recording them on the Context.
package matrix.db;

public class ImmutabilityTriggerSupport {

	public enum Type { PROGRAM, BUS }

	public enum Trigger { MANAGER }

	public enum Action { LOCK, UNLOCK }

	public static void alter(Context context, Type type, Trigger trigger, Action action, String name, String name2, String name3) throws Exception {
		String item = (type + " " + name + " " + name2 + " " + name3).trim();
		if (action == Action.LOCK) context.locked.add(item);
		else context.locked.remove(item);
	}
}
