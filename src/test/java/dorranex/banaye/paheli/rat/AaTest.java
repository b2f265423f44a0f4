/*
 * Checks Aa under Robolectric against a local ad-server stub. Background downloads wait in a
 * paused executor, so a test either leaves them pending or runs them with finishDownloads and then
 * checks the flags, the shared lists, the gift grid and the exit dialog.
 */
package dorranex.banaye.paheli.rat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adserver.AdServer;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class AaTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	PausedExecutorService downloads = new PausedExecutorService();
	HttpServer server;

	@Before
	public void holdDownloads() {
		// Queues every AsyncTask here, so no download runs until finishDownloads is called.
		ShadowPausedAsyncTask.overrideExecutor(downloads);
		// Static state isn't reset between tests, so each test starts from a fresh launch's flags
		// and an empty gift list.
		Aa.gift_act = 0;
		Aa.list_act = 0;
		GiftData.setArrGiftData(new ArrayList<GiftData>());
	}

	@After
	public void stopServer() {
		if (server != null) {
			// The stub binds port 80, so it has to be stopped before the next test can serve
			// again.
			server.stop(0);
		}
	}

	void serve(File gift) throws Exception {
		server = AdServer.start(gift, new File("stubs/adserver/list.txt"));
	}

	void finishDownloads() {
		downloads.runAll();
		shadowOf(Looper.getMainLooper()).idle();
	}

	Aa launch() {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// Confirms that the manifest's launcher entry is Aa before building it through its
		// lifecycle.
		assertEquals(Aa.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(Aa.class, intent).setup().get();
	}

	Intent tap(Aa aa, int id) {
		aa.findViewById(id).performClick();
		// Returns null when the click started no activity.
		return shadowOf(aa).getNextStartedActivity();
	}

	@Test
	public void startOpensTheTopics() {
		assertEquals(SecondActivity.class.getName(), tap(launch(), R.id.start).getComponent().getClassName());
	}

	@Test
	public void giftAndBackWaitForTheDownloads() {
		Aa aa = launch();
		// With the downloads still pending, both flags are 0: the gift tap starts nothing, and
		// back finishes without a dialog.
		assertNull(tap(aa, R.id.gift_app));
		aa.onBackPressed();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(aa.isFinishing());
	}

	@Test
	public void giftShowsTheServedAppsAndOpensTheirStorePage() throws Exception {
		serve(new File("stubs/adserver/gift.txt"));
		Aa aa = launch();
		finishDownloads();
		assertEquals(1, Aa.gift_act);
		assertEquals(2, GiftData.getArrGiftData().size());
		// Shows that the served icon bytes were decoded into the item's bitmap.
		assertEquals(64, GiftData.getArrGiftData().get(1).getBmp().getWidth());

		GiftActivity gifts = Robolectric.buildActivity(GiftActivity.class, tap(aa, R.id.gift_app)).setup().get();
		GridView grid = gifts.findViewById(R.id.adGrid);
		assertEquals(2, grid.getAdapter().getCount());
		grid.performItemClick(null, 1, 1);
		Intent store = shadowOf(gifts).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.example.hindi.jokes", store.getDataString());
	}

	@Test
	public void anEmptyListingLeavesTheGiftsEmpty() throws Exception {
		// An empty listing makes the stub answer success 0; the download still counts as ended
		// without error, so gift_act is 1 with no apps.
		serve(folder.newFile("gift.txt"));
		new DownloadGift().execute("dorranex.banaye.paheli.rat");
		finishDownloads();
		assertEquals(1, Aa.gift_act);
		assertEquals(0, GiftData.getArrGiftData().size());
	}

	@Test
	public void backShowsTheMoreAppsListAndExitFinishes() throws Exception {
		serve(new File("stubs/adserver/gift.txt"));
		Aa aa = launch();
		finishDownloads();
		aa.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		ListAdapter apps = dialog.getListView().getAdapter();
		assertEquals(2, apps.getCount());
		// The rows come from the list listing, not the gift one passed to serve.
		assertEquals("Hindi Shayari", ((TextView) apps.getView(0, null, null).findViewById(R.id.appname)).getText().toString());
		assertFalse(aa.isFinishing());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The button's click is handled through the main looper, so finishing shows only after
		// idling it.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(aa.isFinishing());
	}
}
