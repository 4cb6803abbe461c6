/*
 * Decides whether a business object may be modified, based on its RepoPrivilege attribute.
 * DoesRepoPrivilegeAllowEntityModification asks IsDistantEntity about the object id in args[0]. A
 * distant object yields 1 unless the global RPE value IPMLCommandName is Import, and a remaining 1
 * makes SendNotice raise a localized MQL notice. Exceptions are caught inside, so callers get 0 or
 * 1.
 */
import com.matrixone.apps.domain.util.EnoviaResourceBundle;
import com.matrixone.apps.domain.util.MqlUtil;
import com.matrixone.apps.domain.util.PropertyUtil;

import java.util.Locale;

import matrix.db.BusinessObject;
import matrix.db.BusinessObjectWithSelect;
import matrix.db.BusinessObjectWithSelectList;
import matrix.db.Context;
import matrix.util.StringList;

import org.slf4j.ext.XLogger;
import org.slf4j.ext.XLoggerFactory;

public class LocationControlForEntityProg_mxJPO {

	/**
	 * The same logger name is used by the relationship and immutability classes in this program.
	 */
	private static final XLogger _log = XLoggerFactory.getXLogger("LocationControlProg_mxJPO");
	
	/**
	 * Holds no state; each method works only from the context and args it is given.
	 */
	public LocationControlForEntityProg_mxJPO(Context context, String[] args) throws Exception {
	}
	
	/**
	 * Returns 1 (and sends a notice) when the entity is a distant one and the current
	 * command is not an Import, 0 otherwise.
	 */
	public int DoesRepoPrivilegeAllowEntityModification(Context context, String[] args) {
		_log.debug("============== LocationControlForEntityProg_mxJPO::DoesRepoPrivilegeAllowEntityModification START");
		
		int oReturnVal = 0; // OK by default
    	try
    	{    		
			oReturnVal = IsDistantEntity(context, args);
			if (0 != oReturnVal)
			{
		    	// This is read only for a distant entity; a null value makes equalsIgnoreCase
		    	// throw, and the catch then returns 1 without a notice.
		    	String IPMLCommandNameAsStr = PropertyUtil.getGlobalRPEValue(context, "IPMLCommandName");
		        _log.trace("LocationControlForEntityProg_mxJPO::IsValidForCloning - IPMLCommandName = " + IPMLCommandNameAsStr);
		        
		        if (true == IPMLCommandNameAsStr.equalsIgnoreCase("Import"))
		        {
		        	oReturnVal = 0; // Forcefully OK for Import !
		        }
		        
				// Example: a distant entity under any command other than Import returns 1 with the
				// notice, while under Import it returns 0 with no notice.
				if (0 != oReturnVal) SendNotice(context, args[0], "UnsupportedOperation.Diagnostic");
			}
				_log.trace("LocationControlForEntityProg_mxJPO::DoesRepoPrivilegeAllowEntityModification - oReturnVal = " + Integer.toString(oReturnVal));
    	}
    	catch(Exception _e) { _e.printStackTrace(); }
		
		_log.debug("============== LocationControlForEntityProg_mxJPO::DoesRepoPrivilegeAllowEntityModification END");
		
		return oReturnVal;
	}
	
	// An entity is distant when its RepoPrivilege attribute is set and not "0"
	private int IsDistantEntity(Context context, String[] args)
	{
		_log.debug("============== LocationControlForEntityProg_mxJPO::IsDistantEntity START");

		int oReturnVal = 0; // OK by default
		try {
			// An empty args array throws here, and the catch then returns 0.
			String[] oids = new String[1];
			oids[0] = args[0];
			StringList selectStmtList = new StringList();
			String selectAttribute =  "attribute[RepoPrivilege]";
			selectStmtList.add(selectAttribute);
			BusinessObjectWithSelectList objList = BusinessObject.getSelectBusinessObjectData(context, oids, selectStmtList);
			// Any result count other than 1 leaves the entity treated as local.
			if (1 == objList.size())
			{				
				BusinessObjectWithSelect selectedBO = (BusinessObjectWithSelect) objList.get(0);
				String SDVal = selectedBO.getSelectData(selectAttribute);
				_log.debug("============== LocationControlForEntityProg_mxJPO::IsDistantEntity SDVal = " + SDVal);
				
 				// Blank values such as "" or "   ", and "0" or " 0 ", give 0, while "2" gives 1; a
 				// null value throws, and the catch returns 0.
 				if (0 != SDVal.length() && false == SDVal.trim().isEmpty() && !"0".equals(SDVal.trim())) 
				{ 
					oReturnVal = 1; 
					_log.trace("Check trigger blocked event : a distant entity has been detected");
				}
			}

			_log.debug("LocationControlForEntityProg_mxJPO::IsDistantEntity - oReturnVal = " + Integer.toString(oReturnVal));
				
		} catch(Exception _e) { _e.printStackTrace(); }
		
		_log.debug("============== LocationControlForEntityProg_mxJPO::IsDistantData END");
		
		return oReturnVal;
	}
	
	/**
	 * Failures are only logged, so the caller's result stands even when no notice is sent.
	 */
	private void SendNotice(Context context, String ObjID, String StrRKey)
	{
		_log.debug("============== LocationControlForEntityProg_mxJPO::SendNotice START");
		
	    try
	    {
	    	String StringResourceFileId = "emxENOJV5CCheckerStringResource";
	    	Locale context_locale = context.getSession().getLocale();
	    	String msgNotice = EnoviaResourceBundle.getProperty(context, StringResourceFileId, context_locale, StrRKey);
	    	// The localized text is bound as $1 instead of being spliced into the MQL command.
	    	MqlUtil.mqlCommand(context, "notice $1", new String [] {msgNotice});

	    	_log.debug("============== LocationControlForEntityProg_mxJPO::SendNotice END OK Msg = " + msgNotice);
	    }
	    catch (Exception _e)
	    {
	        _log.catching(_e);
			_log.debug("============== LocationControlForEntityProg_mxJPO::SendNotice END KO");
	    }
	}
		

}
