// The README's start command, not a test: it does a device's part under Robolectric, the app's host here.
// It starts the ad-server stand-in, launches the manifest's MAIN/LAUNCHER activity, lets the downloads
// finish, starts each activity that the app asks for, taps what -Dtaps names ("start", "list:3", "back",
// "button1", ...) and writes the screen then shown to target/screen.png. The usual test run leaves it out.
package dorranex.banaye.paheli.rat;

import static org.robolectric.Shadows.shadowOf;

import adserver.AdServer;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

	PausedExecutorService background = new PausedExecutorService();
	ArrayDeque<Activity> arr_activity = new ArrayDeque<Activity>();

	@Test
	public void start() throws Exception {
		HttpServer server = AdServer.start(new File("stubs/adserver/gift.txt"), new File("stubs/adserver/list.txt"));
		ShadowPausedAsyncTask.overrideExecutor(background);
		ShadowLog.stream = System.out;
		Context context = RuntimeEnvironment.getApplication();
		open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
		for (String tap : System.getProperty("taps", "").trim().split("\\s+")) {
			if (!tap.isEmpty()) {
				tap(tap);
				print(screen());
			}
		}
		server.stop(0);
		View screen = screen();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen of " + arr_activity.peek().getClass().getSimpleName() + " written to target/screen.png");
	}

	void open(Intent intent) throws Exception {
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		arr_activity.push(Robolectric.buildActivity(type, intent).setup().get());
		settle();
	}

	// Runs the downloads and the main looper, then does what the app asked for: a new activity or a finish.
	void settle() throws Exception {
		while (background.runAll() > 0) {
			shadowOf(Looper.getMainLooper()).idle();
		}
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(arr_activity.peek()).getNextStartedActivity();
		if (next != null && next.getComponent() != null) {
			open(next);
		} else if (next != null) {
			System.out.println("The app asks to open " + next.getDataString());
		}
		while (arr_activity.size() > 1 && arr_activity.peek().isFinishing()) {
			arr_activity.pop();
		}
		if (arr_activity.peek().isFinishing()) {
			System.out.println("The app finished");
		}
	}

	View screen() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : arr_activity.peek().getWindow().getDecorView();
	}

	void tap(String tap) throws Exception {
		Activity activity = arr_activity.peek();
		if (tap.equals("back")) {
			activity.onBackPressed();
		} else {
			String[] name = tap.split(":");
			int id = activity.getResources().getIdentifier(name[0], "id", activity.getPackageName());
			View view = screen().findViewById(id != 0 ? id : activity.getResources().getIdentifier(name[0], "id", "android"));
			if (name.length > 1) {
				int pos = Integer.parseInt(name[1]);
				((AdapterView<?>) view).performItemClick(null, pos, pos);
			} else {
				view.performClick();
			}
		}
		settle();
	}

	// No renderer draws a WebView here: the page it shows is printed instead.
	void print(View view) {
		if (view instanceof WebView) {
			System.out.println("Page: " + shadowOf((WebView) view).getLastLoadedUrl());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
