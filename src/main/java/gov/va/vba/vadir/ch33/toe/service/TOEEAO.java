/*
 * Declares a SOAP contract with two lookups that each take one numeric id and return a
 * TransferOfEntitlements result, all in one namespace.
 */
package gov.va.vba.vadir.ch33.toe.service;

import gov.va.vba.vadir.schema.toe.TransferOfEntitlements;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * Clients see the port type as "TransferOfEntitlement", not by this interface's name.
 */
@WebService(targetNamespace = "http://www.vadir.vba.va.gov/services/ToE", name = "TransferOfEntitlement")
public interface TOEEAO {


    /**
     * The request travels as a getBySponsorId wrapper element holding one vaId child. The result
     * is returned under getTransferOfEntitlementReturn.
     */
    @WebMethod
    @WebResult(targetNamespace = "http://www.vadir.vba.va.gov/services/ToE", name = "getTransferOfEntitlementReturn")
    @RequestWrapper(localName = "getBySponsorId", targetNamespace = "http://www.vadir.vba.va.gov/services/ToE", className = "gov.va.vba.vadir.services.toe.GetBySponsorId")
    @ResponseWrapper(localName = "getBySponsorIdResponse", targetNamespace = "http://www.vadir.vba.va.gov/services/ToE", className = "gov.va.vba.vadir.services.toe.GetBySponsorIdResponse")
    public TransferOfEntitlements getBySponsorId(
            @WebParam(targetNamespace = "http://www.vadir.vba.va.gov/services/ToE", name = "vaId")
            long vaId
    );

    /**
     * This has the same parameter name and result element as the sponsor lookup. Only the
     * getByTransfereeId wrapper element tells the two requests apart on the wire.
     */
    @WebMethod
    @WebResult(targetNamespace = "http://www.vadir.vba.va.gov/services/ToE", name = "getTransferOfEntitlementReturn")
    @RequestWrapper(localName = "getByTransfereeId", targetNamespace = "http://www.vadir.vba.va.gov/services/ToE", className = "gov.va.vba.vadir.services.toe.GetByTransfereeId")
    @ResponseWrapper(localName = "getByTransfereeIdResponse", targetNamespace = "http://www.vadir.vba.va.gov/services/ToE", className = "gov.va.vba.vadir.services.toe.GetByTransfereeIdResponse")
    public TransferOfEntitlements getByTransfereeId(
            @WebParam(targetNamespace = "http://www.vadir.vba.va.gov/services/ToE", name = "vaId")
            long vaId
    );

}
