/*
 * Shows a sequence of pages from one of twelve URL arrays in a WebView and steps through them with
 * left and right buttons, showing an interstitial ad at certain positions. onCreate picks the
 * array once from the "pos" extra, and both buttons share and move arr_pos. The activity's
 * lifecycle events are forwarded to the ad object.
 */
package dorranex.banaye.paheli.rat;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.startapp.android.publish.StartAppAd;

public class ThirdActivity extends Activity {

	WebView web;
	
	String[] arr_data;
	/**
	 * Index of the page currently loaded; the button handlers keep it between 0 and
	 * arr_data.length - 1.
	 */
	int arr_pos = 0;

	   private StartAppAd startAppAd = new StartAppAd(this);
	   
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.third);
		
		// Preloads an ad so one is ready for the first showAd call.
		startAppAd.loadAd();
		
		web = findViewById(R.id.web);
		// A missing extra gives 0, which selects Constant.arr0.
		int pos = getIntent().getIntExtra("pos",0);
		
		if(pos == 0){
			arr_data = Constant.arr0;
		}else if(pos == 1) {
			arr_data = Constant.arr1;
		}else if(pos == 2) {
			arr_data = Constant.arr2;
		}else if(pos == 3) {
			arr_data = Constant.arr3;
		}else if(pos == 4) {
			arr_data = Constant.arr4;
		}else if(pos == 5) {
			arr_data = Constant.arr5;
		}else if(pos == 6) {
			arr_data = Constant.arr6;
		}else if(pos == 7) {
			arr_data = Constant.arr7;
		}else if(pos == 8) {
			arr_data = Constant.arr8;
		}else if(pos == 9) {
			arr_data = Constant.arr9;
		}else if(pos == 10) {
			arr_data = Constant.arr10;
		}else if(pos == 11) {
			arr_data = Constant.arr11;
		}
		
		web.loadUrl(arr_data[arr_pos]);	
	}
	
	/**
	 * The ad check uses the position before the move. For example, at arr_pos 3 either button
	 * shows an ad, then moves to 2 or 4. Each showAd is followed by loadAd so the next ad is
	 * ready.
	 */
	public void BtnOnclick(View vw){
		switch(vw.getId()) {
		case R.id.btnLeft:
			if (arr_pos == 3) {
				startAppAd.showAd();
				startAppAd.loadAd();
			}else if (arr_pos == 6) {
				startAppAd.showAd();
				startAppAd.loadAd();
			}else if (arr_pos == 9) {
				startAppAd.showAd();
				startAppAd.loadAd();
			}else if (arr_pos == 12) {
				startAppAd.showAd();
				startAppAd.loadAd();
			}else if (arr_pos == 15) {
				startAppAd.showAd();
				startAppAd.loadAd();
			}else if (arr_pos == 18) {
				startAppAd.showAd();
				startAppAd.loadAd();
			} 
			
			// On the first page, left leaves arr_pos at 0 and reloads the same page.
			if (arr_pos > 0){
				arr_pos--;
			}
			web.loadUrl(arr_data[arr_pos]);
			break;
		case R.id.btnRight:
			if (arr_pos == 3) {
       			startAppAd.showAd();
       			startAppAd.loadAd();
			}else if (arr_pos == 6) {
       			startAppAd.showAd();
       			startAppAd.loadAd();
			}else if (arr_pos == 9) {
       			startAppAd.showAd();
       			startAppAd.loadAd();
			}else if (arr_pos == 12) {
       			startAppAd.showAd();
       			startAppAd.loadAd();
			}else if (arr_pos == 15) {
       			startAppAd.showAd();
       			startAppAd.loadAd();
			}else if (arr_pos == 18) {
				startAppAd.showAd();
				startAppAd.loadAd();
			} 
			// On the last page, right keeps arr_pos unchanged and reloads the same page.
			if ((arr_data.length -1) > arr_pos) {
				arr_pos++;
			} 
			web.loadUrl(arr_data[arr_pos]);	 
 			
			break;
		} 
		 
	}
	
	@Override
	public void onResume() {
	    super.onResume();
	    startAppAd.onResume();
	  }
	  
	  @Override
	  public void onPause() {
	    super.onPause();
	    startAppAd.onPause();
	  }
	  
	  @Override
	  public void onBackPressed() {
	  	// Called before super, so the ad sees the back press before the default handling finishes
	  	// the activity.
	  	startAppAd.onBackPressed();
	    super.onBackPressed();
	  }	
}
