/*
 * Shows a fixed list of Hindi titles and opens ThirdActivity with the tapped position, showing a
 * StartApp ad on each tap. The StartAppAd is created with the activity and receives the resume,
 * pause and back-press events. An ad is loaded at creation and reloaded right after each one is
 * shown.
 */
package dorranex.banaye.paheli.rat;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.startapp.android.publish.StartAppAd;

@TargetApi(Build.VERSION_CODES.ECLAIR)
public class SecondActivity extends Activity {
	/**
	 * Each title's array index is the "pos" extra sent to ThirdActivity, so reordering the entries
	 * changes the value sent for a given title.
	 */
	String[] arr_data = {
"\u0938\u0941\u0939\u093e\u0917\u0930\u093e\u0924 \u0915\u0948\u0938\u0947 \u092e\u0928\u093e\u092f\u0947",
			"\u0938\u0941\u0939\u093e\u0917\u0930\u093e\u0924 \u0915\u0948\u0938\u0947 \u092f\u093e\u0926\u0917\u093e\u0930 \u092c\u0928\u093e\u090f\u0902",
			"\u0938\u0941\u0939\u093e\u0917\u0930\u093e\u0924 \u092a\u0930 \u0928 \u0915\u0930\u0947\u0902 \u092f\u0947 \u0917\u0932\u0924\u093f\u092f\u093e\u0902",
			"\u0932\u0921\u093c\u0915\u093f\u092f\u094b\u0902 \u0915\u094b \u0938\u092e\u091d\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u0915\u0941\u091b \u0935\u093f\u0936\u0947\u0937 \u091f\u093f\u092a\u094d\u0938",
			"\u092a\u0924\u094d\u0928\u0940 \u0915\u094b \u092a\u091f\u093e\u0928\u0947 \u0915\u0947 \u0906\u0938\u093e\u0928 \u091f\u093f\u092a\u094d\u0938",
			"\u0910\u0938\u0940 \u092c\u093e\u0924\u0947\u0902 \u091c\u094b \u092e\u0939\u093f\u0932\u093e\u092f\u0947\u0902 \u0938\u0941\u0928\u0928\u093e \u092a\u0938\u0902\u0926 \u0915\u0930\u0924\u0940 \u0939\u0948\u0902",
			"\u092e\u0939\u093f\u0932\u093e \u0938\u0947 \u0915\u0948\u0938\u0947 \u091c\u0924\u093e\u092f\u0947\u0902 \u092a\u094d\u200d\u092f\u093e\u0930",
			"\u092e\u0939\u093f\u0932\u093e \u0938\u093e\u0925\u0940 \u0915\u0947 \u092e\u0942\u0921 \u0915\u094b \u092c\u0928\u093e\u0924\u0940 \u0939\u0948\u0902 \u092f\u0947 \u092c\u093e\u0924\u0947\u0902",
			"\u0936\u093e\u0926\u0940 \u0915\u0940 \u092a\u0939\u0932\u0940 \u0930\u093e\u0924 \u0930\u094b\u092e\u093e\u0902\u0938 \u092c\u0922\u093c\u093e\u0928\u0947 \u0915\u0947 \u091f\u093f\u092a\u094d\u0938",
			"\u092e\u0939\u093f\u0932\u093e\u0913\u0902 \u0915\u0947 \u0932\u093f\u090f \u092a\u0939\u0932\u0940 \u0930\u093e\u0924 \u0915\u0947 \u091f\u093f\u092a\u094d\u0938",
			"\u0938\u0941\u0939\u093e\u0917\u0930\u093e\u0924 \u0915\u093e \u0915\u092e\u0930\u093e \u0938\u091c\u093e\u0924\u0947 \u0935\u0915\u094d\u0924 \u0928 \u092d\u0942\u0932\u0947\u0902 \u092f\u0947 \u0924\u0940\u0928 \u092c\u093e\u0924\u0947\u0902",
			"\u091c\u094d\u092f\u093e\u0926\u093e\u0924\u0930 \u0932\u094b\u0917 \u0907\u0938\u0932\u093f\u090f \u0928\u0939\u0940\u0902 \u092e\u0928\u093e \u092a\u093e\u0924\u0947 \u0938\u0941\u0939\u093e\u0917\u0930\u093e\u0924 \u0915\u094d\u092f\u094b\u0902\u0915\u093f \u0926\u0942\u0932\u094d\u0939\u093e '\u091f\u0932\u094d\u0932\u0940' \u0939\u094b\u0924\u093e \u0939\u0948" };
	
	/**
	 * Built in onCreate from arr_data and attached to the list there.
	 */
	ListAdapter adp;
 /**
  * Created during field initialization with this activity as its context, before onCreate runs.
  */
 private StartAppAd startAppAd = new StartAppAd(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.second);
		// Starts loading here so that an ad can be ready before the first tap.
		startAppAd.loadAd(); // Load the ad
		// The adapter gets the same array whose indices become the "pos" values below.
		adp = new ListAdapter(SecondActivity.this, arr_data);
		
        ListView list=findViewById(R.id.list);
        list.setAdapter(adp);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int pos,
					long arg3) {
				Intent i=new Intent(SecondActivity.this,ThirdActivity.class);
				// pos is the zero-based row index; tapping the third title sends 2.
				i.putExtra("pos", pos);
				startActivity(i);
				   // The ad is shown after ThirdActivity is started, then a new one is loaded for
				   // the next tap.
				   startAppAd.showAd();
			        startAppAd.loadAd();	
				
			}});
	}
	@Override
	public void onResume() {
		super.onResume();
		// Forwarded after the superclass call so the ad object follows the activity's lifecycle.
		startAppAd.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Paired with the onResume forwarding above.
		startAppAd.onPause();
	}

	@Override
	public void onBackPressed() {
		// The ad object sees the back press first, then the default handling finishes the
		// activity.
		startAppAd.onBackPressed();
		super.onBackPressed();
		
	}
	
	
}
