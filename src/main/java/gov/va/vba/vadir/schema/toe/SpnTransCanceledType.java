/*
 * Two-valued cancel flag for the response; fromValue accepts only the exact names F or T.
 */
package gov.va.vba.vadir.schema.toe;

import javax.xml.bind.annotation.XmlEnum;

@XmlEnum
public enum SpnTransCanceledType {

	F, T;

	public static SpnTransCanceledType fromValue(String v) {
		return valueOf(v);
	}

}
