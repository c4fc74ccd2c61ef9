/*
 * Exercises HttpHelper.post against a local test server that is started before each test and
 * stopped after it. The server is asked for port 0, and ApiConfig.serverUrl is built from the port
 * it reports. Each test posts a request body with a Gson TypeToken, so the reply is parsed into a
 * ResponseTObject of the matching body type. A business failure comes back as a normal reply whose
 * header message is not "0". An unreachable server surfaces as a BizException.
 */
package com.lanlevel.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.reflect.TypeToken;
import com.lanlevel.entity.base.ResponseHeaderObject;
import com.lanlevel.entity.base.ResponseTObject;
import com.lanlevel.entity.reqbody.GetKeyWordReqBody;
import com.lanlevel.entity.reqbody.GetLoginReqBody;
import com.lanlevel.entity.resbody.GetKeyWordResBody;
import com.lanlevel.entity.resbody.GetLoginResBody;
import com.lanlevel.exception.BizException;
import com.lanlevel.standin.StandInServer;
import com.lanlevel.util.ApiConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The network layer against the stand-in server. */
public class HttpHelperTest {

	private StandInServer server;

	@Before
	public void start() {
		server = StandInServer.start(0);
		// ApiConfig.serverUrl is a static field, so it has to be set again for each test before
		// any HttpHelper call is made.
		ApiConfig.serverUrl = "http://127.0.0.1:" + server.getPort() + "/";
	}

	@After
	public void stop() {
		server.stop();
	}

	@Test
	public void replyIsParsedIntoTheScreensType() throws Exception {
		GetKeyWordReqBody body = new GetKeyWordReqBody();
		body.setKeyWord("故宫");
		// The anonymous TypeToken subclass keeps the generic argument at runtime, and the
		// unchecked cast holds only because the same type is passed in.
		ResponseTObject<GetKeyWordResBody> reply = (ResponseTObject<GetKeyWordResBody>) HttpHelper.post(
				ApiConfig.REQUESTS[9], body, new TypeToken<ResponseTObject<GetKeyWordResBody>>() {
				}.getType());
		assertEquals("0", reply.getResHeaderObject().getMessage());
		assertEquals("故宫博物院", reply.getResBodyTObject().getSceneryKeywordList().get(0).getSceneryName());
	}

	@Test
	public void businessErrorComesBackInTheHeader() throws Exception {
		GetLoginReqBody body = new GetLoginReqBody();
		body.setLoginName("13800138000");
		body.setPassword("wrong");
		ResponseTObject<GetLoginResBody> reply = (ResponseTObject<GetLoginResBody>) HttpHelper.post(
				ApiConfig.REQUESTS[14], body, new TypeToken<ResponseTObject<GetLoginResBody>>() {
				}.getType());
		ResponseHeaderObject header = reply.getResHeaderObject();
		// A rejected login is not an exception: the header carries a message other than "0" and an
		// rspType of "1".
		assertNotEquals("0", header.getMessage());
		assertEquals("1", header.getRspType());
	}

	@Test
	public void serverDownIsABizException() {
		// Stopping the server inside the test makes the post fail to connect, and the @After
		// stop() then runs again on a server that is already stopped.
		server.stop();
		try {
			HttpHelper.post(ApiConfig.REQUESTS[9], new GetKeyWordReqBody(),
					new TypeToken<ResponseTObject<GetKeyWordResBody>>() {
					}.getType());
			// fail() is reached only if post returns normally, and the catch also requires the
			// BizException to carry a non-empty message.
			fail();
		} catch (BizException e) {
			assertTrue(e.getErrMessage().length() > 0);
		}
	}
}
