/*
 * Start-up screen: it initialises the StartApp SDK, shows its splash ad and an interstitial, and
 * sets the splash image. After 3 seconds a dialog appears that Back cannot close. Pressing
 * Continue waits 4 more seconds, then opens MainMenu and finishes this activity. The ad object's
 * lifecycle calls follow the activity's onResume and onPause.
 */
package com.evtadex.qurane_majeed_urdu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class Splash extends Activity  {
	private static final String TAG = null;
	private ImageView mUiBackground = null;
	protected boolean _active = true;
	protected int _splashTime = 5000;
	  private StartAppAd startAppAd = new StartAppAd(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StartAppSDK.init(this, "YOUR_APP_ID", true);
		// Show a Splash-Screen AD 
		StartAppAd.showSplash(this, savedInstanceState);
        setContentView(R.layout.splash);
        
  	  startAppAd.showAd();

  	  // Requests another ad once showAd has been called.
  	  startAppAd.loadAd();
		mUiBackground = findViewById(R.id.uiBackground2);
		mUiBackground.setBackgroundResource(R.drawable.splash);
		 SplashScreen();
	} 
	
	protected void SplashScreen() {
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// a splash the user has left has no window left for the dialog
				if (!isFinishing())
					about();
			}
		}, 3000);

	}

	private void about() {
		final AlertDialog dlg = new AlertDialog.Builder(this).create();
		dlg.setTitle("Information");
		dlg.setCancelable(false);
		dlg.setMessage("Thank You For Download This Application");
		dlg.setButton("Continue", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface arg0, int arg1) {
				dlg.dismiss();
				final Intent i = new Intent(Splash.this, MainMenu.class);
				new Handler().postDelayed(new Runnable() {
					public void run() {
						startActivity(i);
						// Finishing removes the splash from the back stack, so Back from MainMenu
						// does not return here.
						finish();
					}
				}, 4000);
			}
		});
		dlg.show();
	}
	
	  
	  @Override
	  protected void onResume() {
	    super.onResume();

	    // Forwarded so the ad object tracks the activity's visibility.
	    startAppAd.onResume();
	  }
	
	  
	  @Override
	  protected void onPause() {
	    super.onPause();

	    startAppAd.onPause();

	  }
     
}
