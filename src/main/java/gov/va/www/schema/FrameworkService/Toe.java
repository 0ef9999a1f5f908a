/*
 * Read-only carrier for one Framework record: JAXB fills the fields directly, and the getters
 * expose them for conversion to TransferOfEntitlement.
 */
package gov.va.www.schema.FrameworkService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * One transfer of entitlement record: dates and months as the Framework sends them, in text.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Toe {

	/**
	 * The stub compares this as text with String.valueOf of the search id, so leading zeros or
	 * spaces would stop a match.
	 */
	private String sponsorVaId;
	private String dependentVaId;
	private String sponsorRelationship;
	/**
	 * Framework-package enum; only its label, through getValue, carries over to the response enum.
	 */
	private TransferProgramType transferProgram;
	/**
	 * This is text, so it must parse as a number: the transformer test shows that one record with
	 * an empty value makes the whole result null, rather than dropping just that record.
	 */
	private String transferredMonths;
	/**
	 * Expected in XML Schema date form, such as 2010-08-01, which the endpoint test sees come
	 * through unchanged.
	 */
	private String transferEffectiveDate;
	private String transferExpirationDate;
	private String obligatedServiceEndDate;
	private String relationshipExpirationDate;
	private String retractionEffectiveDate;
	private String retractionReason;
	private SpnTransCanceledType spnTransReasonCanceled;
	private String lastUpdate;

	public String getSponsorVaId() {
		return sponsorVaId;
	}

	public String getDependentVaId() {
		return dependentVaId;
	}

	public String getSponsorRelationship() {
		return sponsorRelationship;
	}

	public TransferProgramType getTransferProgram() {
		return transferProgram;
	}

	public String getTransferredMonths() {
		return transferredMonths;
	}

	public String getTransferEffectiveDate() {
		return transferEffectiveDate;
	}

	public String getTransferExpirationDate() {
		return transferExpirationDate;
	}

	public String getObligatedServiceEndDate() {
		return obligatedServiceEndDate;
	}

	public String getRelationshipExpirationDate() {
		return relationshipExpirationDate;
	}

	public String getRetractionEffectiveDate() {
		return retractionEffectiveDate;
	}

	public String getRetractionReason() {
		return retractionReason;
	}

	public SpnTransCanceledType getSpnTransReasonCanceled() {
		return spnTransReasonCanceled;
	}

	public String getLastUpdate() {
		return lastUpdate;
	}

}
