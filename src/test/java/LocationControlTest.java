/*
 * Tests the location-control trigger programs against an in-memory Context. Each test fills the
 * Context's select data for an id, and sometimes a global RPE value, then calls a check method. It
 * asserts on the returned int, where 1 blocks and 0 allows, and on the notices recorded. The block
 * and unblock tests inspect the locked set instead. JUnit 4 builds a new test instance per method,
 * so every test starts with an empty Context.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.matrixone.apps.domain.util.PropertyUtil;

import java.util.Collections;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import matrix.db.Context;

import org.junit.Test;

public class LocationControlTest {

	private final Context context = new Context();
	private final String[] args = new String[] {"id"};

	/**
	 * A null privilege means the held object has no RepoPrivilege entry at all, unlike a blank
	 * value.
	 */
	private void holdObject(String repoPrivilege) {
		context.selectData.put("id", repoPrivilege == null ? Map.of() : Map.of("attribute[RepoPrivilege]", repoPrivilege));
	}

	private int checkEntity(String[] args) throws Exception {
		// Each call builds a new program instance with the same Context and args it then checks.
		return new LocationControlForEntityProg_mxJPO(context, args).DoesRepoPrivilegeAllowEntityModification(context, args);
	}

	private int checkRelation(String[] args) throws Exception {
		return new LocationControlForRelationProg_mxJPO(context, args).DoesRepoPrivilegeAllowRelationModification(context, args);
	}

	@Test
	public void entityCheckBlocksDistantObjectWithTheResourceNotice() throws Exception {
		holdObject("2");
		assertEquals(1, checkEntity(args));
		String diagnostic = ResourceBundle.getBundle("emxENOJV5CCheckerStringResource").getString("UnsupportedOperation.Diagnostic");
		// Exactly one notice is expected, and its text must equal the resource string resolved in
		// the default locale.
		assertEquals(Collections.singletonList(diagnostic), context.notices);
	}

	@Test
	public void relationCheckBlocksDistantRelationship() throws Exception {
		holdObject("7");
		assertEquals(1, checkRelation(args));
		assertEquals(1, context.notices.size());
	}

	@Test
	public void importCommandOverridesTheBlockInAnyCase() throws Exception {
		holdObject("2");
		// With the command named "import", a distant privilege of "2" is allowed by both checks.
		PropertyUtil.setGlobalRPEValue(context, "IPMLCommandName", "import");
		assertEquals(0, checkEntity(args));
		assertEquals(0, checkRelation(args));
		assertTrue(context.notices.isEmpty());
	}

	@Test
	public void zeroBlankOrMissingPrivilegeIsNotDistant() throws Exception {
		// The notices are checked once after the loop, since a notice from any pass would stay in
		// the list.
		for (String repoPrivilege : new String[] {"0", " ", null}) {
			holdObject(repoPrivilege);
			assertEquals(0, checkEntity(args));
			assertEquals(0, checkRelation(args));
		}
		assertTrue(context.notices.isEmpty());
	}

	@Test
	public void idNotHeldIsNotBlocked() throws Exception {
		// The Context holds no select data for "unknown".
		String[] unknown = new String[] {"unknown"};
		assertEquals(0, checkEntity(unknown));
		assertEquals(0, checkRelation(unknown));
		assertTrue(context.notices.isEmpty());
	}

	@Test
	public void blockLocksProgramsAndTheirParameterObjects() throws Exception {
		assertEquals(0, new LocationControlImmutabilityProg_mxJPO(context, args).BlockBOAndProg(context, args));
		// Each locked entry is its type and names joined by spaces and trimmed, and the set
		// comparison ignores order.
		assertEquals(Set.of("PROGRAM LocationControlForEntityProg", "PROGRAM LocationControlForRelationProg",
				"BUS eService Trigger Program Parameters EntityLocationControl -",
				"BUS eService Trigger Program Parameters RelationLocationControl -"), context.locked);
	}

	@Test
	public void unblockMakesThemMutableAgain() throws Exception {
		LocationControlImmutabilityProg_mxJPO jpo = new LocationControlImmutabilityProg_mxJPO(context, args);
		jpo.BlockBOAndProg(context, args);
		// Unblocking removes every item that blocking added.
		assertEquals(0, jpo.UnblockBOAndProg(context, args));
		assertTrue(context.locked.isEmpty());
	}
}
