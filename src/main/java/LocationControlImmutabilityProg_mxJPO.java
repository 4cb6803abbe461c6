/*
 * Switches immutability on or off for the location-control setup. BlockBOAndProg locks two
 * programs by name and two business objects of type eService Trigger Program Parameters with
 * revision "-", all through ImmutabilityTriggerSupport.alter with the MANAGER trigger.
 * UnblockBOAndProg makes the same four calls in the same order with UNLOCK. In each method all
 * four calls sit in one try block, so a failing call skips the calls after it, and both methods
 * always return 0.
 */
import matrix.db.Context;
import matrix.db.ImmutabilityTriggerSupport;
import matrix.util.AllowedToUnlockSchema;

import org.slf4j.ext.XLogger;
import org.slf4j.ext.XLoggerFactory;

@AllowedToUnlockSchema
public class LocationControlImmutabilityProg_mxJPO
{
	/**
	 * The logger name matches the one used by the other location-control classes.
	 */
	private static final XLogger _log = XLoggerFactory.getXLogger("LocationControlProg_mxJPO");

	/**
	 * No state is kept; the constructor does nothing.
	 */
	public LocationControlImmutabilityProg_mxJPO(Context context, String[] args) throws Exception {}
	
	public int BlockBOAndProg(Context context, String[] args) {
		_log.debug("============== LocationControlImmutabilityProg_mxJPO::BlockBOAndProg START");
		
		// This is never changed below, so the method returns 0 whether or not the locks succeed.
		int oReturnVal = 0;

		try {
			
			// Lock programs !
			_log.debug("--- Make LocationControlForEntityProg Immutable - Forbid delete ---");
			// Programs are named directly, so the last two arguments are left empty.
			ImmutabilityTriggerSupport.alter(context, ImmutabilityTriggerSupport.Type.PROGRAM, ImmutabilityTriggerSupport.Trigger.MANAGER, ImmutabilityTriggerSupport.Action.LOCK, "LocationControlForEntityProg", "", "");

			_log.debug("--- Make LocationControlForRelationProg Immutable - Forbid delete ---");
			ImmutabilityTriggerSupport.alter(context, ImmutabilityTriggerSupport.Type.PROGRAM, ImmutabilityTriggerSupport.Trigger.MANAGER, ImmutabilityTriggerSupport.Action.LOCK, "LocationControlForRelationProg", "", "");
			
			// These two names are the business object names passed to alter below;
			// UnblockBOAndProg uses the same strings.
			String EntityLocationControlAsStr = "EntityLocationControl";
			String RelationLocationControlAsStr = "RelationLocationControl";

			// Lock Business Objects !
			_log.debug("--- Make EntityLocationControl Immutable --- EntityLocationControlAsStr = " + EntityLocationControlAsStr);
			// Business objects are identified by type, name and revision, here with revision "-".
			ImmutabilityTriggerSupport.alter(context, ImmutabilityTriggerSupport.Type.BUS, ImmutabilityTriggerSupport.Trigger.MANAGER, ImmutabilityTriggerSupport.Action.LOCK, "eService Trigger Program Parameters", EntityLocationControlAsStr, "-");

			_log.debug("--- Make RelationLocationControl Immutable --- RelationLocationControlAsStr = " + RelationLocationControlAsStr);
			ImmutabilityTriggerSupport.alter(context, ImmutabilityTriggerSupport.Type.BUS, ImmutabilityTriggerSupport.Trigger.MANAGER, ImmutabilityTriggerSupport.Action.LOCK, "eService Trigger Program Parameters", RelationLocationControlAsStr, "-");

			_log.trace("LocationControlImmutabilityProg_mxJPO::BlockBOAndProg");
		} catch (Exception _e) { _e.printStackTrace(); }
		
		_log.debug("============== LocationControlImmutabilityProg_mxJPO::BlockBOAndProg END");

		return oReturnVal;
	}
	
	public int UnblockBOAndProg(Context context, String[] args) {
		_log.debug("============== LocationControlImmutabilityProg_mxJPO::UnblockBOAndProg START");
		
		// This stays 0 whatever the unlock calls do, as in BlockBOAndProg.
		int oReturnVal = 0;

		try {
			// Unlock programs !
			_log.debug("--- Make LocationControlForEntityProg Mutable ---");
			// Programs are unlocked before the business objects, the same order BlockBOAndProg
			// locks them in; if this call throws, none of the later unlocks run.
			ImmutabilityTriggerSupport.alter(context, ImmutabilityTriggerSupport.Type.PROGRAM, ImmutabilityTriggerSupport.Trigger.MANAGER, ImmutabilityTriggerSupport.Action.UNLOCK, "LocationControlForEntityProg", "", "");

			_log.debug("--- Make LocationControlForRelationProg Mutable ---");
			ImmutabilityTriggerSupport.alter(context, ImmutabilityTriggerSupport.Type.PROGRAM, ImmutabilityTriggerSupport.Trigger.MANAGER, ImmutabilityTriggerSupport.Action.UNLOCK, "LocationControlForRelationProg", "", "");

			String EntityLocationControlAsStr = "EntityLocationControl";
			String RelationLocationControlAsStr = "RelationLocationControl";

			// Unlock Business Objects !
			_log.debug("--- Make EntityLocationControl Mutable ---" + EntityLocationControlAsStr);
			// The type, names and "-" revision match the lock calls, so each unlock targets an
			// object locked in BlockBOAndProg.
			ImmutabilityTriggerSupport.alter(context, ImmutabilityTriggerSupport.Type.BUS, ImmutabilityTriggerSupport.Trigger.MANAGER, ImmutabilityTriggerSupport.Action.UNLOCK, "eService Trigger Program Parameters", EntityLocationControlAsStr, "-");
			
			_log.debug("--- Make RelationLocationControl Mutable ---" + RelationLocationControlAsStr);
			ImmutabilityTriggerSupport.alter(context, ImmutabilityTriggerSupport.Type.BUS, ImmutabilityTriggerSupport.Trigger.MANAGER, ImmutabilityTriggerSupport.Action.UNLOCK, "eService Trigger Program Parameters", RelationLocationControlAsStr, "-");
			
			_log.trace("LocationControlImmutabilityProg_mxJPO::UnblockBOAndProg");
		} catch (Exception _e) { _e.printStackTrace(); }
		
		_log.debug("============== LocationControlImmutabilityProg_mxJPO::UnblockBOAndProg END");

		return oReturnVal;
	}
}
