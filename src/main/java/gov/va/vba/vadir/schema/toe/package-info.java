/**
 * The service's response schema: what TransferOfEntitlement returns to its clients.
 */
@XmlSchema(namespace = "http://www.vadir.vba.va.gov/schema/ToE", elementFormDefault = XmlNsForm.QUALIFIED)
package gov.va.vba.vadir.schema.toe;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
