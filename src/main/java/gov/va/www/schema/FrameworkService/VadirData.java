/*
 * Record set of a Framework answer.
 */
package gov.va.www.schema.FrameworkService;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class VadirData {

	/**
	 * Starts empty, so an answer with no toe elements gives an empty list, not null; the list is
	 * live, and the stub filters it in place.
	 */
	private List<Toe> toe = new ArrayList<Toe>();

	public List<Toe> getToe() {
		return toe;
	}

}
