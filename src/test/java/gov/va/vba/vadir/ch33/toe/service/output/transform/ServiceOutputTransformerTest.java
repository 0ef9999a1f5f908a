/*
 * Checks how ServiceOutputTransformer turns a Framework Data answer, built from inline XML, into
 * the response list for the CH33 service and the sponsor operation. It covers a record that can't
 * be mapped, an unknown operation and an empty answer.
 */
package gov.va.vba.vadir.ch33.toe.service.output.transform;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import gov.va.vba.vadir.schema.toe.TransferOfEntitlements;
import gov.va.www.schema.FrameworkService.Data;

import java.io.StringReader;

import javax.xml.bind.JAXB;

import org.junit.Test;

public class ServiceOutputTransformerTest {

	private static final String BY_SPONSOR = "getTOEBySponsorId";

	/**
	 * Wraps the record XML in data and vadirData elements and unmarshals it, so each test writes
	 * only its toe elements.
	 */
	private static Data data(String toe) {
		return JAXB.unmarshal(new StringReader("<data><vadirData>" + toe + "</vadirData></data>"), Data.class);
	}

	@Test
	public void aRecordWithoutTransferredMonthsLosesTheWholeResult() throws Exception {
		// The first record is valid, yet the second one's empty months text is enough to make
		// transformOutput return null for both.
		Data data = data("<toe><transferProgram>Chapter 33</transferProgram><spnTransReasonCanceled>F</spnTransReasonCanceled>"
				+ "<transferredMonths>12</transferredMonths></toe><toe><transferProgram>Chapter 33</transferProgram>"
				+ "<spnTransReasonCanceled>F</spnTransReasonCanceled><transferredMonths></transferredMonths></toe>");
		assertNull(new ServiceOutputTransformer().transformOutput("CH33", BY_SPONSOR, data));
	}

	@Test
	public void anUnknownOperationGivesNull() throws Exception {
		// An operation name outside the known ones gives null rather than an exception.
		assertNull(new ServiceOutputTransformer().transformOutput("CH33", "getTOEByOther", data("")));
	}

	@Test
	public void noRecordsGiveAnEmptyList() throws Exception {
		// An answer with no records gives an empty list, not null.
		TransferOfEntitlements result = (TransferOfEntitlements) new ServiceOutputTransformer().transformOutput("CH33", BY_SPONSOR, data(""));
		assertTrue(result.getTransferOfEntitlements().isEmpty());
	}

}
