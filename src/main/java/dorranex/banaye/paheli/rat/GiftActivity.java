/*
 * Shows the downloaded gift apps in a grid and opens an app's store page when its cell is tapped.
 * It reads GiftData's list once, in onCreate, so that a tap indexes the same list the adapter
 * shows.
 */
package dorranex.banaye.paheli.rat;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.ArrayList;

public class GiftActivity extends Activity {

	ArrayList<GiftData> arr_gift;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_gift);
		arr_gift = GiftData.getArrGiftData();

		GridView grid = findViewById(R.id.adGrid);
		grid.setAdapter(new GiftAdapter(GiftActivity.this, arr_gift));
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + arr_gift.get(pos).getPackage_name())));
			}
		});
	}
}
