/*
 * One transfer record of the service's response, with the dates and the month count typed for XML
 * output. Only setters exist: field access lets JAXB marshal the fields directly, so the object is
 * filled by setters and read only on output. Its fields mirror Toe one for one, but the months are
 * an int and the dates are calendars, where Toe carries text.
 */
package gov.va.vba.vadir.schema.toe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
public class TransferOfEntitlement {

	private String sponsorVaId;
	private String dependentVaId;
	private String sponsorRelationship;
	private TransferProgramType transferProgram;
	/**
	 * This is a primitive, so an unset count marshals as 0 rather than being left out.
	 */
	private int transferredMonths;
	/**
	 * Calendar dates marshal in XML Schema lexical form, such as the 2010-08-01 that the endpoint
	 * test expects; a null date leaves its element out.
	 */
	private XMLGregorianCalendar transferEffectiveDate;
	private XMLGregorianCalendar transferExpirationDate;
	private XMLGregorianCalendar obligatedServiceEndDate;
	private XMLGregorianCalendar relationshipExpirationDate;
	private XMLGregorianCalendar retractionEffectiveDate;
	private String retractionReason;
	/**
	 * This is this package's own SpnTransCanceledType, not the Framework package's enum of the
	 * same name, so values must be converted between the two.
	 */
	private SpnTransCanceledType spnTransReasonCanceled;
	private XMLGregorianCalendar lastUpdate;

	public void setSponsorVaId(String sponsorVaId) {
		this.sponsorVaId = sponsorVaId;
	}

	public void setDependentVaId(String dependentVaId) {
		this.dependentVaId = dependentVaId;
	}

	public void setSponsorRelationship(String sponsorRelationship) {
		this.sponsorRelationship = sponsorRelationship;
	}

	public void setTransferProgram(TransferProgramType transferProgram) {
		this.transferProgram = transferProgram;
	}

	public void setTransferredMonths(int transferredMonths) {
		this.transferredMonths = transferredMonths;
	}

	public void setTransferEffectiveDate(XMLGregorianCalendar transferEffectiveDate) {
		this.transferEffectiveDate = transferEffectiveDate;
	}

	public void setTransferExpirationDate(XMLGregorianCalendar transferExpirationDate) {
		this.transferExpirationDate = transferExpirationDate;
	}

	public void setObligatedServiceEndDate(XMLGregorianCalendar obligatedServiceEndDate) {
		this.obligatedServiceEndDate = obligatedServiceEndDate;
	}

	public void setRelationshipExpirationDate(XMLGregorianCalendar relationshipExpirationDate) {
		this.relationshipExpirationDate = relationshipExpirationDate;
	}

	public void setRetractionEffectiveDate(XMLGregorianCalendar retractionEffectiveDate) {
		this.retractionEffectiveDate = retractionEffectiveDate;
	}

	public void setRetractionReason(String retractionReason) {
		this.retractionReason = retractionReason;
	}

	public void setSpnTransReasonCanceled(SpnTransCanceledType spnTransReasonCanceled) {
		this.spnTransReasonCanceled = spnTransReasonCanceled;
	}

	public void setLastUpdate(XMLGregorianCalendar lastUpdate) {
		this.lastUpdate = lastUpdate;
	}

}
