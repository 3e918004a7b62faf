/*
 * Polls the shared player of Usmanic every interval ms and restarts the countdown each time it
 * ends, so it acts as a repeating poll until stopTimer. Once playback passes activity.Endtime and
 * Usmanic is not paused, the static checkRepeat decides whether to move to the next ayah or replay
 * the current one.
 */
package com.evtadex.qurane_majeed_urdu;

import android.os.CountDownTimer;
import android.util.Log;

public class Timer {
	long length = 10000;
	long interval = 10;
	long startTime =0;
	MyCount counter;
	Usmanic activity;
	
	Timer (long length, long interval,  Usmanic activity){
		this.activity=activity;
		this.length=length;
		this.interval=interval;
		counter = new MyCount(length, interval);
	}
	
	public void startTimer(){
		
		 startTime = System.currentTimeMillis();
		 counter.start();
	}

	public void stopTimer(){
		counter.cancel();
	}
	
	public class MyCount extends CountDownTimer {

		public MyCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		/**
		 * Polling goes on after length ms, until stopTimer.
		 */
		@Override
		public void onFinish() {
			start();
		}

		@Override
		public void onTick(long millisUntilFinished) {
			if ((Usmanic.player.getCurrentPosition() >= activity.Endtime) && !Usmanic.isPaused) {
				
				if(Usmanic.checkRepeat==0){
					 activity.NextAyah();
					
				}
				else if(Usmanic.checkRepeat==12){
					 activity.NextAyah();
				}
				else if(Usmanic.checkRepeat==11)
	            {
					// repeat the current ayah endlessly
					Usmanic.player.stop();
					activity.PlayAudio();
	               
	            }
				else if (Usmanic.checkRepeat!=12) {
					// With repeatValue 3, an ayah plays three times: 3 drops to 2 and replays, 2
					// drops to 1 and replays, then 1 resets to 3 and advances.
					if (Usmanic.checkRepeat >1) {
						Usmanic.checkRepeat--;
						Usmanic.player.stop();
						activity.PlayAudio(); 
	
					} else {
						Usmanic.checkRepeat= Usmanic.repeatValue;
						Log.v("Timer", Usmanic.checkRepeat+"" );
						 activity.NextAyah();
					}
				}
			}
		}
	}
}
