/*
 * Checks the topic list and the page reader. SecondActivity's rows start ThirdActivity with a
 * "pos" extra. The reader's next and previous buttons move through that topic's page array in
 * Constant, and an ad is logged by the StartApp stub when the reader leaves page index 3. Every
 * page URL must exist as an asset.
 */
package dorranex.banaye.paheli.rat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ReaderTest {

	/**
	 * Ordered so that TOPICS[pos] is the array the reader should use for the "pos" extra.
	 */
	static final String[][] TOPICS = { Constant.arr0, Constant.arr1, Constant.arr2, Constant.arr3, Constant.arr4, Constant.arr5,
			Constant.arr6, Constant.arr7, Constant.arr8, Constant.arr9, Constant.arr10, Constant.arr11 };

	ThirdActivity reader(int pos) {
		return Robolectric.buildActivity(ThirdActivity.class, new Intent().putExtra("pos", pos)).setup().get();
	}

	String page(ThirdActivity reader) {
		return shadowOf((WebView) reader.findViewById(R.id.web)).getLastLoadedUrl();
	}

	void tap(ThirdActivity reader, int id) {
		reader.findViewById(id).performClick();
	}

	@Test
	public void tappingATopicOpensItsFirstPage() {
		SecondActivity topics = Robolectric.buildActivity(SecondActivity.class).setup().get();
		ListView list = topics.findViewById(R.id.list);
		assertEquals(12, list.getAdapter().getCount());
		// The row itself is cast to TextView, so its text is checked against the adapter's own
		// title array.
		assertEquals(topics.arr_data[4], ((TextView) list.getAdapter().getView(4, null, list)).getText().toString());
		for (int pos = 0; pos < 12; pos++) {
			list.performItemClick(null, pos, pos);
			Intent started = shadowOf(topics).getNextStartedActivity();
			assertEquals(ThirdActivity.class.getName(), started.getComponent().getClassName());
			assertEquals(pos, started.getIntExtra("pos", -1));
			ThirdActivity reader = Robolectric.buildActivity(ThirdActivity.class, started).setup().get();
			assertEquals(TOPICS[pos][0], page(reader));
		}
	}

	@Test
	public void nextAndPrevStayWithinTheTopic() {
		ThirdActivity reader = reader(10);
		// On the first page, previous stays at index 0.
		tap(reader, R.id.btnLeft);
		assertEquals(Constant.arr10[0], page(reader));
		for (int i = 0; i < 3; i++) {
			tap(reader, R.id.btnRight);
		}
		assertEquals(Constant.arr10[3], page(reader));
		// A fourth tap to the right leaves the reader at arr10[3], as this test expects for topic
		// 10.
		tap(reader, R.id.btnRight);
		assertEquals(Constant.arr10[3], page(reader));
		tap(reader, R.id.btnLeft);
		assertEquals(Constant.arr10[2], page(reader));
	}

	@Test
	public void eachTopicShowsItsOwnPages() {
		ThirdActivity reader = reader(3);
		tap(reader, R.id.btnRight);
		tap(reader, R.id.btnRight);
		// These asset names are written out literally, so a test that only compared against
		// Constant would miss a topic pointing at the wrong array.
		assertEquals("file:///android_asset/N19.html", page(reader));
		reader = reader(8);
		for (int i = 0; i < 7; i++) {
			tap(reader, R.id.btnRight);
		}
		assertEquals("file:///android_asset/N114.html", page(reader));
	}

	@Test
	public void anAdShowsOnLeavingPageThreeOnly() {
		ThirdActivity reader = reader(1);
		for (int i = 0; i < 3; i++) {
			tap(reader, R.id.btnRight);
		}
		// Three taps move from index 0 to 3 without an ad.
		assertEquals(0, ShadowLog.getLogsForTag("StartAppAd").size());
		// The next tap, which leaves index 3, logs exactly one ad and moves on to arr1[4].
		tap(reader, R.id.btnRight);
		assertEquals(1, ShadowLog.getLogsForTag("StartAppAd").size());
		assertEquals(Constant.arr1[4], page(reader));
	}

	@Test
	public void everyPageThatConstantNamesIsInTheAssets() throws Exception {
		for (String[] topic : TOPICS) {
			for (String url : topic) {
				// Strips the asset URL prefix to get the asset path; a missing file makes open
				// throw and fails the test.
				RuntimeEnvironment.getApplication().getAssets().open(url.substring("file:///android_asset/".length())).close();
			}
		}
	}
}
