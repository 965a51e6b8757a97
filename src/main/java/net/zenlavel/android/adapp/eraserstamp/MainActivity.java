/*
 * Shows a full-screen cover image, then replaces itself with the book activity.
 */
package net.zenlavel.android.adapp.eraserstamp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ImageView;

import java.util.Timer;

public class MainActivity extends Activity {
	final Handler handler = new Handler();
	Timer timer = new Timer();

	@Override
	public void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		requestWindowFeature( Window.FEATURE_NO_TITLE );
		ImageView cover = new ImageView( this );
		cover.setImageResource( R.drawable.page01 );
		setContentView( cover );
		// The task is scheduled once, 2000 ms after creation, and receives this activity.
		timer.schedule( new ActivityTimerTask( this ), 2000 );
	}

	final void onTimer() {
		startActivity( new Intent( this, AdAppActivity.class ) );
		// Finishing removes the cover from the back stack, so Back from the book does not return
		// to it.
		finish();
	}
}
