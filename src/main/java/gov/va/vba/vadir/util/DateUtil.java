/*
 * Converts date strings into XMLGregorianCalendar values for the TOE output mapping, returning
 * null when the input is null or empty.
 */
package gov.va.vba.vadir.util;

import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public class DateUtil {

	private final static Logger logger = org.apache.log4j.Logger
			.getLogger("businessServicesLogging");
	
	public static XMLGregorianCalendar convertDate(String input) throws Exception{
		
		DatatypeFactory datatypeFactory = null;
		XMLGregorianCalendar xmlGregorianCalendar = null;
		
		try{
			logger.debug("**** Date in convertDate() : "+input);
	        datatypeFactory = DatatypeFactory.newInstance();
			
		}catch(Exception e){
			logger.error("***** Exception in convertDate() : "+e.getMessage());
		}
		
		
		// isNotEmpty treats null and "" alike, so both return null. Other text, e.g. "2011-08-01",
		// is parsed as an XML Schema lexical value, and malformed text throws
		// IllegalArgumentException to the caller.
		if(StringUtils.isNotEmpty(input)){
			xmlGregorianCalendar = datatypeFactory.newXMLGregorianCalendar(input);
		}
		
		return xmlGregorianCalendar;
	}
	
	
}
