/*
 * Forwards the touch gestures on a view to the book activity. A press records the start, each drag
 * reports a move, and a release passes the view and the end point.
 */
package net.zenlavel.android.adapp.eraserstamp;

import android.view.MotionEvent;
import android.view.View;

class ImgOnTouchListener implements View.OnTouchListener
{
	final AdAppActivity activity;

	ImgOnTouchListener( AdAppActivity activity )
	{
		this.activity = activity;
	}

	public boolean onTouch( View v, MotionEvent event )
	{
		float x = event.getX(), y = event.getY();
		switch ( event.getAction() ) {
		case MotionEvent.ACTION_DOWN:
			activity.recordTouchStart( x, y );
			break;
		case MotionEvent.ACTION_MOVE:
			activity.onTouchMove( x, y );
			break;
		case MotionEvent.ACTION_UP:
			activity.handleTouchEnd( v, x, y );
		}
		// Returning true claims the gesture, so the later move and up events keep arriving here.
		return true;
	}
}
