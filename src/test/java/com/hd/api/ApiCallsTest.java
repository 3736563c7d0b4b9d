/*
 * Call the app's start-up APIs (edition check, random user, home list, home page, gift list) and
 * parse each reply into the app's models. Each call is handed a callback that stores the Result in
 * an AtomicReference, and awaitResult polls that reference while idling the main looper.
 * startServer and clearFailures keep one server per test with no failure left set.
 */
package com.hd.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import com.b.event.ResponseCallback;
import com.b.event.Result;
import com.hd.chat.RangeCheck;
import com.hd.chat.ResponseChecker;
import com.hd.model.AnchorItem;
import com.hd.model.ApiResult;
import com.hd.model.BtListInfo;
import com.hd.model.HomeInfo;
import com.hd.model.IndexType;
import com.hd.model.UserInfo2;
import com.hd.model.VersionInfo;

import backend.BackendServer;

/**
 * The start-up calls as the app makes them, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiCallsTest {

	/**
	 * Reassigned after the stop in anUnreachableServerGivesTheConnectFailureCode, so clearFailures
	 * always reaches a running server.
	 */
	private BackendServer server;

	@Before
	public void startServer() {
		server = BackendServer.start();
	}

	@After
	public void clearFailures() {
		// Clears the code 101 failure set in aReplyOtherThan100ReachesTheCallbackAsAFailure so
		// later edition checks succeed.
		server.store().failAction("AppEedition", 0);
	}

	/** Waits for the callback, running the main looper where ApiTask delivers. */
	static ApiResult await(AtomicReference<Result> ref) {
		Result r = awaitResult(ref);
		// 9999 is expected for any delivered reply, failing ones too: the code 101 reply still
		// passes here and carries 101 in ApiResult.code.
		assertEquals(9999, r.resultCode);
		return (ApiResult) r.data;
	}

	static Result awaitResult(AtomicReference<Result> ref) {
		// Polls for at most 20 seconds, idling the main looper and sleeping 10 ms per round; on
		// timeout the assertNotNull fails with "no callback".
		long end = System.currentTimeMillis() + 20000;
		while (ref.get() == null && System.currentTimeMillis() < end) {
			ShadowLooper.idleMainLooper();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		assertNotNull("no callback", ref.get());
		return ref.get();
	}

	/**
	 * Each callback keeps only the latest Result in the reference it is given.
	 */
	static ResponseCallback into(final AtomicReference<Result> ref) {
		return new ResponseCallback() {
			public void onResult(Result result) {
				ref.set(result);
			}
		};
	}

	@Test
	public void startUpCallsParseIntoTheAppsModels() {
		AtomicReference<Result> version = new AtomicReference<Result>();
		ApiCalls.checkAppVersion(into(version));
		ApiResult ar = await(version);
		assertTrue(ResponseChecker.isSuccessResponse(ar));
		VersionInfo info = new VersionInfo(ar.getData());
		assertFalse(info.token == null || info.token.isEmpty());

		AtomicReference<Result> first = new AtomicReference<Result>(), second = new AtomicReference<Result>();
		ApiCalls.getRandomUser(into(first));
		UserInfo2 guest = new UserInfo2(await(first).getData());
		// Two calls must give different guests, each with a uid above zero that RangeCheck
		// accepts.
		ApiCalls.getRandomUser(into(second));
		UserInfo2 other = new UserInfo2(await(second).getData());
		assertTrue(guest.uid > 0 && RangeCheck.isWithinLimit(guest.uid));
		assertNotEquals(guest.uid, other.uid);

		AtomicReference<Result> home = new AtomicReference<Result>();
		VideoApi.getMainList(1, into(home));
		HomeInfo homeInfo = new HomeInfo(await(home).getData());
		assertFalse(homeInfo.indexTypeInfo.indexTypes.isEmpty());
		assertFalse(homeInfo.recomList.isEmpty());

		// The first tab's type from the home list picks which page is asked for next.
		IndexType tab = (IndexType) homeInfo.indexTypeInfo.indexTypes.get(0);
		AtomicReference<Result> page = new AtomicReference<Result>();
		VideoApi.getMainListPage(tab.type, 0, 20, into(page));
		BtListInfo list = new BtListInfo(await(page).getData());
		assertFalse(list.bts.isEmpty());
		assertTrue(((AnchorItem) list.bts.get(0)).usernum > 0);
	}

	@Test
	public void aReplyOtherThan100ReachesTheCallbackAsAFailure() {
		server.store().failAction("AppEedition", 101);
		AtomicReference<Result> ref = new AtomicReference<Result>();
		ApiCalls.checkAppVersion(into(ref));
		ApiResult ar = await(ref);
		assertEquals(101, ar.code);
		assertFalse(ResponseChecker.isSuccessResponse(ar));
	}

	@Test
	public void anUnreachableServerGivesTheConnectFailureCode() {
		// With the server stopped the call gets no reply and the callback receives result code
		// 10001; the finally block starts a server again and stores it, so clearFailures and later
		// tests have one.
		BackendServer.stop();
		try {
			AtomicReference<Result> ref = new AtomicReference<Result>();
			ApiCalls.listGifts(into(ref));
			Result r = awaitResult(ref);
			assertFalse(ResponseChecker.isSuccessCode(r));
			assertEquals(10001, r.resultCode);
		} finally {
			server = BackendServer.start();
		}
	}
}
