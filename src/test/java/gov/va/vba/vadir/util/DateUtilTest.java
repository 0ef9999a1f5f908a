/*
 * Checks DateUtil.convertDate on empty text and on text that is not in XML Schema date form.
 */
package gov.va.vba.vadir.util;

import static org.junit.Assert.assertNull;

import org.junit.Test;

public class DateUtilTest {

	@Test
	public void emptyTextGivesNull() throws Exception {
		assertNull(DateUtil.convertDate(""));
	}

	@Test(expected = IllegalArgumentException.class)
	public void textNotInXmlSchemaFormThrows() throws Exception {
		// Day-first text with slashes is not the yyyy-mm-dd lexical form, so it must throw.
		DateUtil.convertDate("15/01/2011");
	}

}
