/*
 * Client view of the Framework service: a single factory for its SOAP port.
 */
package frameworkService.client;

/**
 * The Framework orchestration service, as its clients see it.
 */
public interface Framework {

	Framework_PortType getFramework_PortType();

}
