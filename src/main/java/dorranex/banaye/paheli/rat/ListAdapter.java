/*
 * Adapts an array of titles to list rows. A row inflated once keeps its TextView in a ViewHolder
 * tag, so a recycled row only gets new text.
 */
package dorranex.banaye.paheli.rat;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class ListAdapter extends BaseAdapter {

	String[] arr_data;
	Activity activity;
	LayoutInflater inflater;

	public ListAdapter(Activity act, String[] arr_title) {

		arr_data = arr_title;
		activity = act;

		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	@Override
	public int getCount() {
		return arr_data.length;
	}

	@Override
	public Object getItem(int position) {

		// Returns the position, not the title; callers that need the title index arr_data
		// themselves.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;

		ViewHolder holder;
		// A null convertView means a new row; otherwise the holder set by an earlier call is
		// reused.
		if (convertView == null) {

			vi = inflater.inflate(R.layout.raw_item, null);
			holder = new ViewHolder();
			holder.txt_title = vi.findViewById(R.id.textView1);

			vi.setTag(holder);
		} else {

			holder = (ViewHolder) vi.getTag();

		}
		holder.txt_title.setText(arr_data[position]);

		return vi;
	}

	public static class ViewHolder {

		public TextView txt_title;

	}
}
