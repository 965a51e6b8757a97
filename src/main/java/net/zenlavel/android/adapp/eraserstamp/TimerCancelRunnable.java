/*
 * Run via the handler, this calls the activity's onTimer, then cancels and clears the activity's
 * timer if one is set.
 */
package net.zenlavel.android.adapp.eraserstamp;

class TimerCancelRunnable implements Runnable
{
	final ActivityTimerTask task;

	TimerCancelRunnable( ActivityTimerTask task )
	{
		this.task = task;
	}

	public void run()
	{
		task.activity.onTimer();
		if ( task.activity.timer != null ) {
			task.activity.timer.cancel();
			task.activity.timer = null;
		}
	}
}
