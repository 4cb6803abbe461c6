// Stands in for ENOVIA's trigger manager: creates a Context holding one object, then calls a JPO's methods by name on it, as the host does.
import com.matrixone.apps.domain.util.PropertyUtil;

import java.util.HashMap;
import java.util.Map;

import matrix.db.Context;

public class RunTrigger {

	public static void main(String[] args) throws Exception {
		if (args.length < 2) {
			System.out.println("Usage: PROGRAM METHOD[,METHOD...] [REPO_PRIVILEGE [IPML_COMMAND_NAME]]");
			return;
		}
		Context context = new Context();
		// The single id "objectId" keys the held object's select data and is also the argument
		// array given to the constructor and to every method.
		String[] jpoArgs = new String[] {"objectId"};
		Map<String, String> data = new HashMap<>();
		// Without a third argument the object has no RepoPrivilege entry.
		if (args.length > 2) data.put("attribute[RepoPrivilege]", args[2]);
		context.selectData.put(jpoArgs[0], data);
		if (args.length > 3) PropertyUtil.setGlobalRPEValue(context, "IPMLCommandName", args[3]);

		// For example, program "LocationControlForEntityProg" loads class
		// LocationControlForEntityProg_mxJPO.
		Class<?> program = Class.forName(args[0] + "_mxJPO");
		Object jpo = program.getConstructor(Context.class, String[].class).newInstance(context, jpoArgs);
		// The methods run in the given order on one instance and one Context, so state left by one
		// method is seen by the next.
		for (String method : args[1].split(",")) {
			// Only the notices added by this method are printed, but the locked set is printed in
			// full each time.
			int noticesBefore = context.notices.size();
			Object returned = program.getMethod(method, Context.class, String[].class).invoke(jpo, context, jpoArgs);
			System.out.println(method + " returned " + returned);
			for (String notice : context.notices.subList(noticesBefore, context.notices.size())) System.out.println("notice: " + notice);
			for (String item : context.locked) System.out.println("locked: " + item);
		}
	}
}
