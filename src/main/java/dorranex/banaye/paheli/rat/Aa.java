/*
 * Runs the app's main screen. On creation it starts two background downloads keyed by the package
 * name, and the static flags they set decide what two user actions do. The gift button opens
 * GiftActivity only after the gift download, and back shows a More Apps dialog built from
 * AdListData's shared list only after the list download. Until then, back behaves as usual and
 * closes the screen.
 */
package dorranex.banaye.paheli.rat;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class Aa extends Activity {

	// Set to 1 by DownloadGift and DownloadListIcon when their downloads end without an error.
	public static int gift_act = 0;
	public static int list_act = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// The downloads run off the main thread, so the screen can be used while both flags are
		// still 0.
		new DownloadGift().execute(getPackageName());
		new DownloadListIcon().execute(getPackageName());
	}

	public void BtnOnclick(View vw) {
		switch (vw.getId()) {
		case R.id.start:
			startActivity(new Intent(Aa.this, SecondActivity.class));
			break;
		case R.id.gift_app:
			// Before the gift download ends, a tap on the gift button does nothing.
			if (gift_act == 1) {
				startActivity(new Intent(Aa.this, GiftActivity.class));
			}
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// Any value other than 1 means the list download hasn't succeeded, so back closes the
		// screen without a dialog.
		if (list_act != 1) {
			super.onBackPressed();
			return;
		}
		// The dialog keeps the list object it holds at this point; a later setArrAdListData
		// doesn't change an open dialog.
		final ArrayList<AdListData> arr_data = AdListData.getArrAdListData();
		BaseAdapter adp = new BaseAdapter() {
			@Override
			public int getCount() {
				return arr_data.size();
			}

			@Override
			public Object getItem(int position) {
				return position;
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View vi = convertView;
				if (vi == null) {
					vi = getLayoutInflater().inflate(R.layout.adview_listitem_exit, null);
				}
				((ImageView) vi.findViewById(R.id.appicon)).setImageBitmap(arr_data.get(position).getBmp());
				((TextView) vi.findViewById(R.id.appname)).setText(arr_data.get(position).getApp_name());
				return vi;
			}
		};
		new AlertDialog.Builder(Aa.this).setTitle("More Apps")
				.setAdapter(adp, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int pos) {
						// The row position tapped is the same index into arr_data that getView
						// used, so the store page matches the row shown.
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + arr_data.get(pos).getPackage_name())));
					}
				})
				.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				})
				.setNegativeButton("No", null).show();
	}
}
