/*
 * Decides whether a relationship may be modified, based on its RepoPrivilege attribute, in the
 * same way as the entity check but for relationship ids.
 * DoesRepoPrivilegeAllowRelationModification asks IsDistantRelationship about the id in args[0]. A
 * distant relationship yields 1 unless the global RPE value IPMLCommandName is Import, and a
 * remaining 1 makes SendNotice raise a localized MQL notice. Exceptions are caught inside, so
 * callers get 0 or 1.
 */
import com.matrixone.apps.domain.util.EnoviaResourceBundle;
import com.matrixone.apps.domain.util.MqlUtil;
import com.matrixone.apps.domain.util.PropertyUtil;

import java.util.Locale;

import matrix.db.Context;
import matrix.db.Relationship;
import matrix.db.RelationshipWithSelect;
import matrix.db.RelationshipWithSelectList;
import matrix.util.StringList;

import org.slf4j.ext.XLogger;
import org.slf4j.ext.XLoggerFactory;

public class LocationControlForRelationProg_mxJPO {

	/**
	 * Shares its logger name with the entity and immutability classes.
	 */
	private static final XLogger _log = XLoggerFactory.getXLogger("LocationControlProg_mxJPO");
	
	/**
	 * Keeps no state; methods rely only on the context and args passed in.
	 */
	public LocationControlForRelationProg_mxJPO(Context context, String[] args) throws Exception {
	}
	
	/**
	 * Returns 1 (and sends a notice) when the relationship is a distant one and the current
	 * command is not an Import, 0 otherwise.
	 */
	public int DoesRepoPrivilegeAllowRelationModification(Context context, String[] args) {
		_log.debug("============== LocationControlForRelationProg_mxJPO::DoesRepoPrivilegeAllowRelationModification START");
		
		int oReturnVal = 0; // OK by default
    	try
    	{    		
			oReturnVal = IsDistantRelationship(context, args);
			if (0 != oReturnVal)
			{
		    	// This is consulted only when the relationship is distant; if it is null,
		    	// equalsIgnoreCase throws and the catch returns 1 with no notice sent.
		    	String IPMLCommandNameAsStr = PropertyUtil.getGlobalRPEValue(context, "IPMLCommandName");
		        _log.trace("LocationControlForRelationProg_mxJPO::IsValidForCloning - IPMLCommandName = " + IPMLCommandNameAsStr);
		        
		        if (true == IPMLCommandNameAsStr.equalsIgnoreCase("Import"))
		        {
		        	oReturnVal = 0; // Forcefully OK for Import !
		        }
		        
				// For example, a distant relationship edited outside an Import gets 1 and the
				// notice, while the same edit during Import gets 0 and no notice.
				if (0 != oReturnVal) SendNotice(context, args[0], "UnsupportedOperation.Diagnostic");
			}
				_log.trace("LocationControlForRelationProg_mxJPO::DoesRepoPrivilegeAllowRelationModification - oReturnVal = " + Integer.toString(oReturnVal));
    	}
    	catch(Exception _e) { _e.printStackTrace(); }
		
		_log.debug("============== LocationControlForRelationProg_mxJPO::DoesRepoPrivilegeAllowRelationModification END");
		
		return oReturnVal;
	}
	
	// A relationship is distant when its RepoPrivilege attribute is set and not "0"
	private int IsDistantRelationship(Context context, String[] args)
	{
		_log.debug("============== LocationControlForRelationProg_mxJPO::IsDistantRelationship START");

		int oReturnVal = 0; // OK by default
		try {
			// args[0] must hold the relationship id; without it the catch returns 0.
			String[] oids = new String[1];
			oids[0] = args[0];
			StringList selectStmtList = new StringList();
			String selectAttribute =  "attribute[RepoPrivilege]";
			selectStmtList.add(selectAttribute);
			// Selects just the RepoPrivilege attribute for one relationship; a list of any size
			// other than 1 counts as local.
			RelationshipWithSelectList objList = Relationship.getSelectRelationshipData(context, oids, selectStmtList);
			if (1 == objList.size())
			{				
				RelationshipWithSelect selectedRel = (RelationshipWithSelect) objList.get(0);
				String SDVal = selectedRel.getSelectData(selectAttribute);
				_log.debug("============== LocationControlForRelationProg_mxJPO::IsDistantRelationship SDVal = " + SDVal);
				
 				// Worked cases: "", "   ", "0" and " 0 " give 0, "1" gives 1, and a null value
 				// throws so the catch returns 0.
 				if (0 != SDVal.length() && false == SDVal.trim().isEmpty() && !"0".equals(SDVal.trim())) 
				{ 
					oReturnVal = 1; 
					_log.trace("Check trigger blocked event : a distant relation has been detected");
				}
			}

			_log.debug("LocationControlForRelationProg_mxJPO::IsDistantRelationship - oReturnVal = " + Integer.toString(oReturnVal));
				
		} catch(Exception _e) { _e.printStackTrace(); }
		
		_log.debug("============== LocationControlForRelationProg_mxJPO::IsDistantRelationship END");
		
		return oReturnVal;
	}
	
	/**
	 * Errors are logged and swallowed, leaving the caller's 1 in place even if no notice is
	 * raised.
	 */
	private void SendNotice(Context context, String ObjID, String StrRKey)
	{
		_log.debug("============== LocationControlForRelationProg_mxJPO::SendNotice START");
		
	    try
	    {
	    	String StringResourceFileId = "emxENOJV5CCheckerStringResource";
	    	// The message text comes from the named string resource file, in the session locale.
	    	Locale context_locale = context.getSession().getLocale();
	    	String msgNotice = EnoviaResourceBundle.getProperty(context, StringResourceFileId, context_locale, StrRKey);
	    	// Binding the text as $1 keeps it out of the MQL command syntax.
	    	MqlUtil.mqlCommand(context, "notice $1", new String [] {msgNotice});

	    	_log.debug("============== LocationControlForRelationProg_mxJPO::SendNotice END OK Msg = " + msgNotice);
	    }
	    catch (Exception _e)
	    {
	        _log.catching(_e);
			_log.debug("============== LocationControlForRelationProg_mxJPO::SendNotice END KO");
	    }
	}

}
