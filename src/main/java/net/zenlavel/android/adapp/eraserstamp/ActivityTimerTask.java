/*
 * Posts a TimerCancelRunnable to the activity's handler, so timer work leaves the Timer's
 * background thread.
 */
package net.zenlavel.android.adapp.eraserstamp;

import java.util.TimerTask;

class ActivityTimerTask extends TimerTask
{
	final MainActivity activity;

	ActivityTimerTask( MainActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		activity.handler.post( new TimerCancelRunnable( this ) );
	}
}
