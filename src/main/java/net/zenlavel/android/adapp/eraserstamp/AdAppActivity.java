/*
 * Shows a sequence of page images under an ad banner, with pageNumber tracking the visible page.
 * Touches on the page view go to ImgOnTouchListener, and handleTouchEnd turns each gesture into
 * either a page change or a tap check. A tap inside linkArea on page 10 opens the web page.
 */
package net.zenlavel.android.adapp.eraserstamp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.google.ads.AdView;
import com.google.ads.AdRequest;

public class AdAppActivity extends Activity {
	private final String url = "http://www.bookpromo.example/pr/stamp/";
	/**
	 * Bounds are in the 320x410 page image's own coordinates, not screen pixels.
	 */
	private final Rect linkArea = new Rect( 10, 320, 310, 360 );
	private ImageView pageView;
	/**
	 * One-based: the page on screen is pageImages[pageNumber - 1].
	 */
	private int pageNumber = 1;
	private float touchStartX = -1;
	private Integer[] pageImages = { R.drawable.page01, R.drawable.page02,
			R.drawable.page03, R.drawable.page04, R.drawable.page05,
			R.drawable.page06, R.drawable.page07, R.drawable.page08,
			R.drawable.page09, R.drawable.page10, R.drawable.page11, };

	private void openWebsite() {
		startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse( url ) ) );
	}

	final void recordTouchStart( float x, float y ) {
		touchStartX = x;
	}

	final void onTouchMove( float x, float y ) {
	}

	final void handleTouchEnd( View v, float x, float y ) {
		float dx = x - touchStartX;
		// More than 20 px of horizontal travel counts as a swipe; anything shorter counts as a
		// tap.
		if ( Math.abs( dx ) > 20 ) {
			if ( dx < 0 ) {
				// Left swipe
				if ( pageNumber >= pageImages.length ) {
					pageNumber = pageImages.length;
				} else {
					// pageNumber is one-based, so pageImages[pageNumber] is the next page. For
					// example, on page 3 this shows pageImages[3] and pageNumber becomes 4.
					pageView.setImageResource( pageImages[pageNumber++] );
				}
			} else {
				// Right swipe
				if ( pageNumber <= 1 ) {
					pageNumber = 1;
				} else {
					// Pre-decrement then subtract one: on page 4, pageNumber becomes 3 and
					// pageImages[2] is shown.
					pageView.setImageResource( pageImages[--pageNumber - 1] );
				}
			}
		} else {
			if ( pageNumber == 10 ) {
				// Map the touch point into the 320x410 page image coordinates
				int h = v.getHeight();
				int w = v.getWidth();
				float imgY, imgX;
				// Integer division, so this holds whenever the width is at least the height.
				if ( w / h > 0 ) {
					// Landscape mode
					imgY = y * 410 / h;
					// The image fills the height and is centred horizontally, so the left margin
					// is removed before scaling. For example, with w=800 and h=410 the margin is
					// 240, so x=250 gives imgX=10.
					imgX = ( x - ( w - h * 320 / 410 ) / 2 ) * 410 / h;
				} else {
					// Portrait mode
					imgX = x * 320 / w;
					imgY = ( y - ( h - w * 410 / 320 ) / 2 ) * 320 / w;
				}
				if ( imgX >= linkArea.left && imgX <= linkArea.right
						&& imgY >= linkArea.top && imgY <= linkArea.bottom ) {
					openWebsite();
				}
			}
		}
		// Reset so the next gesture needs a fresh start point.
		touchStartX = -1;
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		requestWindowFeature( Window.FEATURE_NO_TITLE );
		setContentView( R.layout.adapp );

		AdView adView = findViewById( R.id.adView );
		adView.loadAd( new AdRequest() );

		pageView = findViewById( R.id.PagePng );
		pageView.setOnTouchListener( new ImgOnTouchListener( this ) );
		pageView.setImageResource( pageImages[pageNumber - 1] );
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Kills the process only on a real finish, not on a configuration-change destroy.
		if ( isFinishing() ) {
			android.os.Process.killProcess( android.os.Process.myPid() );
		}
	}

}
