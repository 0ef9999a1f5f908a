/*
 * Turns a VADIR framework Data response into a TransferOfEntitlements list for the two TOE lookup
 * operations. Each Toe record is copied field by field into a new TransferOfEntitlement. Date
 * strings go through DateUtil.convertDate, the two coded fields are bridged through their schema
 * enum's fromValue, and the months string is parsed to an int. Both branches apply the same
 * mapping and add to one shared list. Any exception during mapping is logged, so callers get
 * either the complete list or null.
 */
package gov.va.vba.vadir.ch33.toe.service.output.transform;

import gov.va.vba.vadir.schema.toe.SpnTransCanceledType;
import gov.va.vba.vadir.schema.toe.TransferOfEntitlement;
import gov.va.vba.vadir.schema.toe.TransferOfEntitlements;
import gov.va.vba.vadir.schema.toe.TransferProgramType;
import gov.va.vba.vadir.util.DateUtil;
import gov.va.www.schema.FrameworkService.BusinessServicesOperations;
import gov.va.www.schema.FrameworkService.Data;
import gov.va.www.schema.FrameworkService.Toe;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * This class provides methods to transform VADIR service output corresponding
 * to BusinessServicesOperations
 * 
 */
public class ServiceOutputTransformer {

	private final static Logger logger = org.apache.log4j.Logger
			.getLogger("businessServicesLogging");

	/**
	 * This method will perform output data transformation based on put_operation passed and will return Object containing data for corresponding put_operation passed  
	 * 
	 * @param MAPPED_VADIR_SERVICE_OUTPUT not used
	 * @param PUT_OPERATION
	 * @param output_data
	 * @return Object, or null for an unknown operation or on error
	 * @throws Exception
	 */
	
	public Object transformOutput(String MAPPED_VADIR_SERVICE_OUTPUT,String PUT_OPERATION, Data output_data) throws Exception{


		// Stays null unless PUT_OPERATION matches one of the two supported operation values, which
		// is how an unknown operation ends up returning null.
		Object outputObject = null; 
		TransferOfEntitlement transferOfEntitlement = null;
		TransferOfEntitlements transferOfEntitlements = null;
		SpnTransCanceledType transCanceledType = null;
		TransferProgramType transferProgramType = null;
		
		// A single try covers every record, so one failing record abandons the whole list and the
		// method returns null instead of a partial result.
		try{
			if(outputObject==null){
				transferOfEntitlements = new TransferOfEntitlements();
			}
			
			// StringUtils.equals is null-safe, so a null PUT_OPERATION just matches neither
			// branch.
			if(StringUtils.equals(PUT_OPERATION, BusinessServicesOperations.getTOEBySponsorId.getValue())){
				
				// If output_data or its VadirData is null, the resulting NullPointerException is
				// caught and logged. An empty Toe list yields an empty but non-null
				// TransferOfEntitlements.
				for (Toe toe : output_data.getVadirData().getToe()) {
					transferOfEntitlement = new TransferOfEntitlement();
					transferOfEntitlement.setDependentVaId(toe.getDependentVaId());
					// A null or empty date string leaves the matching field null; any other text
					// must be a valid XML Schema lexical date.
					transferOfEntitlement.setLastUpdate(DateUtil.convertDate(toe.getLastUpdate()));
					transferOfEntitlement.setObligatedServiceEndDate(DateUtil.convertDate(toe.getObligatedServiceEndDate()));
					transferOfEntitlement.setRelationshipExpirationDate(DateUtil.convertDate(toe.getRelationshipExpirationDate()));
					transferOfEntitlement.setRetractionEffectiveDate(DateUtil.convertDate(toe.getRetractionEffectiveDate()));
					transferOfEntitlement.setRetractionReason(toe.getRetractionReason());
					// The framework enum is mapped to the schema enum by its string value, so both
					// enums must share the same value strings. A null reason code throws here.
					transCanceledType = SpnTransCanceledType.fromValue(toe.getSpnTransReasonCanceled().getValue());
					transferOfEntitlement.setSpnTransReasonCanceled(transCanceledType);
					transferOfEntitlement.setSponsorRelationship(toe.getSponsorRelationship());
					transferOfEntitlement.setSponsorVaId(toe.getSponsorVaId());
					transferOfEntitlement.setTransferEffectiveDate(DateUtil.convertDate(toe.getTransferEffectiveDate()));
					transferOfEntitlement.setTransferExpirationDate(DateUtil.convertDate(toe.getTransferExpirationDate()));
					transferProgramType = TransferProgramType.fromValue(toe.getTransferProgram().getValue());
					transferOfEntitlement.setTransferProgram(transferProgramType);					
					// Integer.parseInt accepts only plain integer text. For example "36" becomes
					// 36, while null, "" or "36.0" throws NumberFormatException and fails the
					// whole call.
					transferOfEntitlement.setTransferredMonths(Integer.parseInt(toe.getTransferredMonths()));
					transferOfEntitlements.getTransferOfEntitlements().add(transferOfEntitlement);
				}
				// The list is returned as the result only after every record has been mapped
				// without error.
				outputObject = transferOfEntitlements;
				
			}else if(StringUtils.equals(PUT_OPERATION, BusinessServicesOperations.getTOEByTransfereeId.getValue())){
				// Same field mapping as the sponsor branch; only the operation that selected it
				// differs.
				for (Toe toe : output_data.getVadirData().getToe()) {
					transferOfEntitlement = new TransferOfEntitlement();
					transferOfEntitlement.setDependentVaId(toe.getDependentVaId());
					transferOfEntitlement.setLastUpdate(DateUtil.convertDate(toe.getLastUpdate()));
					transferOfEntitlement.setObligatedServiceEndDate(DateUtil.convertDate(toe.getObligatedServiceEndDate()));
					transferOfEntitlement.setRelationshipExpirationDate(DateUtil.convertDate(toe.getRelationshipExpirationDate()));
					transferOfEntitlement.setRetractionEffectiveDate(DateUtil.convertDate(toe.getRetractionEffectiveDate()));
					transferOfEntitlement.setRetractionReason(toe.getRetractionReason());
					transCanceledType = SpnTransCanceledType.fromValue(toe.getSpnTransReasonCanceled().getValue());
					transferOfEntitlement.setSpnTransReasonCanceled(transCanceledType);
					transferOfEntitlement.setSponsorRelationship(toe.getSponsorRelationship());
					transferOfEntitlement.setSponsorVaId(toe.getSponsorVaId());
					transferOfEntitlement.setTransferEffectiveDate(DateUtil.convertDate(toe.getTransferEffectiveDate()));
					transferOfEntitlement.setTransferExpirationDate(DateUtil.convertDate(toe.getTransferExpirationDate()));
					transferProgramType = TransferProgramType.fromValue(toe.getTransferProgram().getValue());
					transferOfEntitlement.setTransferProgram(transferProgramType);					
					transferOfEntitlement.setTransferredMonths(Integer.parseInt(toe.getTransferredMonths()));
					transferOfEntitlements.getTransferOfEntitlements().add(transferOfEntitlement);
				}
				outputObject = transferOfEntitlements;
			}
				
			
		}catch(Exception e){
			// The exception is logged by message only and is not rethrown, despite the throws
			// clause on the method.
			logger.error("**** Exception in transformOutput() : "+e.getMessage());
		}
		
		return outputObject;
	}
	
}
