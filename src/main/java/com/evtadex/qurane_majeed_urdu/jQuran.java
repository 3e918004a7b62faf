/*
 * Start-up screen with the same flow as Splash. It initialises StartApp with two ids, shows an
 * OCEAN-themed splash ad with the app icon as logo, and sets the splash image. After 3 seconds a
 * non-cancelable dialog appears, and Continue waits 4 seconds before opening MainMenu and
 * finishing. startAppAd receives the activity's onResume and onPause calls.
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
import com.startapp.android.publish.splash.SplashConfig;

public class jQuran extends Activity {
	protected static final String TAG = null;
	private Thread splashTread;
	private ImageView mUiBackground = null;
	protected boolean _active = true;
	protected int _splashTime = 5000;
	private StartAppAd startAppAd;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StartAppAd.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID");
		// Show a Splash-Screen AD 
		StartAppAd.showSplash(this, savedInstanceState,
		        new SplashConfig()
		            .setTheme(SplashConfig.Theme.OCEAN)
		            .setLogo(R.drawable.icon)
		            );
		setContentView(R.layout.splash);
		mUiBackground = findViewById(R.id.uiBackground2);
		mUiBackground.setBackgroundResource(R.drawable.splash);
		// Created in onCreate, which always runs before onResume uses it.
		startAppAd = new StartAppAd(this);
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
				// The intent is built on the application context but is started from this
				// activity, so no new-task flag is needed.
				final Intent i = new Intent(jQuran.this.getApplicationContext(), MainMenu.class);
				new Handler().postDelayed(new Runnable() {
					public void run() {
						startActivity(i);
						// Finishing drops the splash from the back stack so that Back from
						// MainMenu skips it.
						finish();
					}
				}, 4000);
			}
		});
		dlg.show();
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

}
