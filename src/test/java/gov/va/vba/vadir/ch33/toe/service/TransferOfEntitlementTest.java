/*
 * Boots a Jetty server on a free port with two web applications, the ToE service and the Framework
 * stub, then drives the ToE endpoint with raw SOAP over HTTP. Each test posts an envelope through
 * call and checks the text of the reply for mapped records, faults or audit lines. The server is
 * static state shared by all tests, started once before them and stopped after them. Tests that
 * change the framework.data property or attach log appenders undo this in finally blocks, since
 * both are global to the JVM.
 */
package gov.va.vba.vadir.ch33.toe.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.server.handler.ContextHandlerCollection;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Both operations through the deployed endpoint, with the Framework stand-in on the same server,
 * as mvn jetty:run deploys them.
 */
public class TransferOfEntitlementTest {

	/**
	 * Shared by all tests; call reads its port.
	 */
	private static Server server;

	@BeforeClass
	public static void start() throws Exception {
		// Port 0 lets the system choose a free port; call then asks the connector for the port
		// actually bound.
		server = new Server(new InetSocketAddress("localhost", 0));
		ContextHandlerCollection contexts = new ContextHandlerCollection();
		// Pairs of webapp directory and context path; the second pair is the Framework stub that
		// the ToE service calls.
		for (String[] app : new String[][] {{"src/main/webapp", "/ToE"}, {"stubs/webapp", "/OrchestrationService"}}) {
			WebAppContext context = new WebAppContext(app[0], app[1]);
			// Parent-first class loading makes both webapps use the test's own classes and log4j,
			// so audit events reach the appenders added to the auditLogging logger here.
			context.setParentLoaderPriority(true);
			contexts.addHandler(context);
		}
		server.setHandler(contexts);
		server.start();
	}

	@AfterClass
	public static void stop() throws Exception {
		server.stop();
	}

	/**
	 * Posts a SOAP 1.1 envelope holding one operation element with a vaId child, and returns the
	 * reply body as text, whether or not it is a fault.
	 */
	private static String call(String operation, long vaId) throws Exception {
		URL url = new URL("http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/ToE/TransferOfEntitlement");
		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
		// Closing the stream completes the request body before the response is read.
		try (OutputStream out = connection.getOutputStream()) {
			out.write(("<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body>\n  <t:" + operation
					+ " xmlns:t=\"http://www.vadir.vba.va.gov/services/ToE\"><t:vaId>" + vaId + "</t:vaId></t:" + operation
					+ "></s:Body></s:Envelope>").getBytes("UTF-8"));
		}
		// HttpURLConnection throws from getInputStream for status 400 and above, and SOAP faults
		// come back with such a status, so the error stream is read instead.
		return new String((connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()).readAllBytes(), "UTF-8");
	}

	@Test
	public void getBySponsorIdReturnsTheSponsorsRecordsMapped() throws Exception {
		// Sponsor 1001's records must include dependents 2001 and 2002, with the text mapped to
		// typed output, and nothing from sponsor 1002 may leak in.
		String response = call("getBySponsorId", 1001);
		assertTrue(response, response.contains("<ns2:dependentVaId>2001</ns2:dependentVaId>"));
		assertTrue(response, response.contains("<ns2:dependentVaId>2002</ns2:dependentVaId>"));
		assertTrue(response, response.contains("<ns2:transferProgram>Chapter 1606</ns2:transferProgram>"));
		assertTrue(response, response.contains("<ns2:transferredMonths>12</ns2:transferredMonths>"));
		assertTrue(response, response.contains("<ns2:transferEffectiveDate>2010-08-01</ns2:transferEffectiveDate>"));
		assertFalse(response, response.contains("1002"));
	}

	@Test
	public void getByTransfereeIdReturnsTheDependentsRecordAlone() throws Exception {
		String response = call("getByTransfereeId", 2001);
		assertTrue(response, response.contains("<ns2:dependentVaId>2001</ns2:dependentVaId>"));
		// The number of pieces minus one gives the number of records: one record splits the text
		// in two, and 2 - 1 = 1.
		assertEquals(response, 1, response.split("<ns2:transferOfEntitlement>").length - 1);
	}

	@Test
	public void aFailureComesBackAsFault10001WithTheReason() throws Exception {
		// Points the stub at a file that doesn't exist, so its unmarshal fails, and the service
		// must turn that failure into fault 10001 naming the file.
		System.setProperty("framework.data", "target/missing.xml");
		try {
			String response = call("getBySponsorId", 1001);
			// The (?s) flag lets .* cross the line breaks in the reply.
			assertTrue(response, response.matches("(?s).*<faultcode[^>]*>10001</faultcode><faultstring>[^<]*missing.xml.*"));
			assertFalse(response, response.contains("getBySponsorIdResponse"));
		} finally {
			// The property is JVM-wide, and leaving it set would break every later call.
			System.clearProperty("framework.data");
		}
		// 4294968297 is 2^32 + 1001: cut to an int it would become sponsor 1001, so the test
		// requires a fault rather than 1001's records.
		String response = call("getBySponsorId", 4294968297L);
		assertTrue(response, response.matches("(?s).*<S:Body><S:Fault><faultcode[^>]*>10001</faultcode><faultstring>integer overflow<.*"));
	}

	/**
	 * Runs the calls while a temporary appender on the auditLogging logger collects every message
	 * containing UserID, then detaches the appender even if the calls fail.
	 */
	private static List<String> auditLines(Callable<?> calls) throws Exception {
		// The server's request threads append at the same time, which is why the list is
		// synchronized.
		final List<String> lines = Collections.synchronizedList(new ArrayList<String>());
		AppenderSkeleton appender = new AppenderSkeleton() {
			protected void append(LoggingEvent event) {
				if (event.getRenderedMessage().contains("UserID")) {
					lines.add(event.getRenderedMessage());
				}
			}
			public void close() {
			}
			public boolean requiresLayout() {
				return false;
			}
		};
		Logger.getLogger("auditLogging").addAppender(appender);
		try {
			calls.call();
		} finally {
			Logger.getLogger("auditLogging").removeAppender(appender);
		}
		return lines;
	}

	@Test
	public void eachCallWritesOneAuditLine() throws Exception {
		// A single call must log exactly one line carrying the endpoint, the operation, the
		// parameter and HTTP status 200.
		List<String> lines = auditLines(() -> call("getBySponsorId", 1002));
		assertEquals(1, lines.size());
		assertTrue(lines.get(0), lines.get(0).contains("URL: http://www.vadir.vba.va.gov/services/ToE | Service Operation: getBySponsorId"
				+ " | Calling Params: 1002 | Return Code : 200 |"));
	}

	@Test
	public void overlappingCallsKeepTheirOwnResultFaultAndAuditLine() throws Exception {
		// Eight threads run twenty calls, half of them record lookups for 1002 and half overflow
		// faults, so requests overlap and any state shared in the service would mix them up.
		ExecutorService pool = Executors.newFixedThreadPool(8);
		List<Future<String>> records = new ArrayList<Future<String>>();
		List<Future<String>> faults = new ArrayList<Future<String>>();
		List<String> lines = auditLines(() -> {
			for (int i = 0; i < 10; i++) {
				records.add(pool.submit(() -> call("getBySponsorId", 1002)));
				// 4294969297 is 2^32 + 2001, which when cut to an int would match dependent 2001;
				// each such call must fault instead.
				faults.add(pool.submit(() -> call("getByTransfereeId", 4294969297L)));
			}
			// Waiting for every call inside auditLines keeps the appender attached until every
			// audit line is written.
			pool.shutdown();
			return pool.awaitTermination(1, TimeUnit.MINUTES);
		});
		for (int i = 0; i < 10; i++) {
			// Every sponsor reply must hold its own record and every fault its own reason, with
			// none swapped.
			assertTrue(records.get(i).get(), records.get(i).get().contains("<ns2:dependentVaId>2003</ns2:dependentVaId>"));
			assertTrue(faults.get(i).get(), faults.get(i).get().contains("<faultstring>integer overflow</faultstring>"));
		}
		// Ten successful and ten failed calls must each leave one audit line, and each fault line
		// still names its parameter.
		assertEquals(10, lines.stream().filter(line -> line.contains("getBySponsorId | Calling Params: 1002 | Return Code : 200 |")).count());
		assertEquals(10, lines.stream().filter(line -> line.contains("getByTransfereeId | Calling Params: 4294969297 |")).count());
	}

}
