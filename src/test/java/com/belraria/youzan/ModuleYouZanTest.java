/*
 * Robolectric tests of the module and its page against a local sign-in server. Each test opens
 * through Example.open, page() builds the activity that open started, and the test checks the
 * answer, browser URL, bar colour, cookies or saved token. setUp routes the stub HTTP client to
 * the server through uzhttp.host, and tearDown undoes it. Started intents queue up on the host, so
 * each open that starts a page must be matched by one page() or drain.
 */
package com.belraria.youzan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.belraria.ylt.R;
import com.sun.net.httpserver.HttpServer;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.youzan.androidsdk.account.Token;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import signin.SignInServer;

@RunWith(RobolectricTestRunner.class)
public class ModuleYouZanTest {

	/**
	 * Same client pair as signIn, so logins with it succeed; org.json accepts the single quotes.
	 */
	static final String FEATURE = "{'client_id':'id1','client_secret':'s1'}";
	/**
	 * A uid makes open sign in first; the server files the form under open_user_id, so u1 is where
	 * the test finds nick_name.
	 */
	static final String LOGIN = "{'url':'https://youzan.com/a','uid':'u1','nick_name':'Ann'}";

	private final SignInServer signIn = new SignInServer("id1", "s1");
	private HttpServer server;
	private Activity host;

	@Before
	public void setUp() throws Exception {
		// Port 0 lets the system pick a free port, which is read back on the next line.
		server = signIn.start(0);
		System.setProperty("uzhttp.host", "http://127.0.0.1:" + server.getAddress().getPort());
		host = Robolectric.setupActivity(Activity.class);
	}

	@After
	public void tearDown() {
		server.stop(0);
		System.clearProperty("uzhttp.host");
	}

	private ActivityController<YouZanActivity> page() {
		return Robolectric.buildActivity(YouZanActivity.class, shadowOf(host).getNextStartedActivity()).setup();
	}

	@Test
	public void opensPageAnonymouslyInTheGivenColour() throws Exception {
		UZModuleContext call = Example.open(host, FEATURE, "{'url':'https://youzan.com/a','headColor':'#3366cc'}");
		assertTrue(call.ret.contains("\"status\":1"));
		YouZanActivity page = page().get();
		assertEquals("https://youzan.com/a", shadowOf((WebView) page.findViewById(R.id.web)).getLastLoadedUrl());
		assertEquals("#3366cc", Example.barColor(page));
		// Without headColor, or with the three-digit #abc, the test expects the bar to fall back
		// to #078f5f.
		Example.open(host, FEATURE, "{'url':'https://youzan.com/b'}");
		assertEquals("#078f5f", Example.barColor(page().get()));
		Example.open(host, FEATURE, "{'url':'https://youzan.com/c','headColor':'#abc'}");
		assertEquals("#078f5f", Example.barColor(page().get()));
	}

	@Test
	public void logsInThenOpensPageWithTheTokenSynced() throws Exception {
		Example.open(host, FEATURE, LOGIN);
		assertEquals("Ann", signIn.users.get("u1").get("nick_name"));
		page();
		assertEquals(Token.getCookieKey() + "=" + Token.getCookieValue(),
				CookieManager.getInstance().getCookie("https://youzan.com"));
	}

	@Test
	public void refusedLoginClearsTheEarlierTokenAndAnswersTheError() throws Exception {
		Example.open(host, FEATURE, LOGIN);
		// Drains the first page's intent so the null check below sees only the refused call.
		shadowOf(host).getNextStartedActivity();
		// The wrong secret gets code 40001; the test expects the module to pass it on, start no
		// page and drop the token the first login saved.
		UZModuleContext call = Example.open(host, "{'client_id':'id1','client_secret':'wrong'}", LOGIN);
		assertTrue(call.err.contains("\"code\":40001"));
		assertNull(shadowOf(host).getNextStartedActivity());
		assertNull(Token.getAccessToken());
	}

	@Test
	public void failedRequestAnswersTheError() throws Exception {
		// With the server stopped, the stub client turns the IOException text, which carries
		// Connection refused, into the error.
		server.stop(0);
		UZModuleContext call = Example.open(host, FEATURE, LOGIN);
		assertTrue(call.err.contains("Connection refused"));
		assertNull(shadowOf(host).getNextStartedActivity());
	}

	@Test
	public void closeFinishesAndUpWalksBackFirst() throws Exception {
		Example.open(host, FEATURE, "{'url':'https://youzan.com/a'}");
		YouZanActivity page = page().get();
		WebView web = page.findViewById(R.id.web);
		shadowOf(web).pushEntryToHistory("https://youzan.com/a");
		shadowOf(web).pushEntryToHistory("https://youzan.com/b");
		// Two history entries: the first up goes back to a without finishing, and the second has
		// nothing behind it and finishes.
		shadowOf(page).clickMenuItem(android.R.id.home);
		assertFalse(page.isFinishing());
		assertEquals("https://youzan.com/a", web.getOriginalUrl());
		shadowOf(page).clickMenuItem(android.R.id.home);
		assertTrue(page.isFinishing());
		Example.open(host, FEATURE, "{'url':'https://youzan.com/a'}");
		page = page().get();
		// Menu item 1 is expected to finish the page at once, with no walk back through history.
		shadowOf(page).clickMenuItem(1);
		assertTrue(page.isFinishing());
	}

	@Test
	public void leavingThePageLogsOut() throws Exception {
		Example.open(host, FEATURE, LOGIN);
		page().destroy();
		assertNull(Token.getAccessToken());
		assertNull(CookieManager.getInstance().getCookie("https://youzan.com"));
	}
}
