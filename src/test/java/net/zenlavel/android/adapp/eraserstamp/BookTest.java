/*
 * Robolectric tests drive the splash screen and the book with synthetic touch gestures on the page
 * image. Page turns are checked by the drawable's resource id and link taps by the intent that was
 * started. The book is built on the first touch and shared by later gestures within one test.
 */
package net.zenlavel.android.adapp.eraserstamp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith( RobolectricTestRunner.class )
public class BookTest {
	private AdAppActivity book;
	private ImageView pageView;

	@Test
	public void splashHandsOverToTheBook() throws Exception {
		MainActivity splash = Robolectric.buildActivity( MainActivity.class ).setup().get();
		// The sleep outlasts the 2000 ms timer, and idling the main looper then runs the work it
		// posted.
		Thread.sleep( 2500 );
		shadowOf( Looper.getMainLooper() ).idle();
		assertEquals( AdAppActivity.class.getName(), shadowOf( splash ).getNextStartedActivity().getComponent().getClassName() );
		assertTrue( splash.isFinishing() );
		assertNull( splash.timer );
	}

	private void touch( float x0, float x1, float y ) {
		if ( book == null ) {
			book = Robolectric.buildActivity( AdAppActivity.class ).setup().get();
			pageView = book.findViewById( R.id.PagePng );
		}
		ViewGroup layout = ( ViewGroup ) pageView.getParent();
		// Down uses x0 while move and up use x1, so the horizontal travel is x1 - x0. Events go to
		// the parent, so y is offset by the view's top.
		for ( int action : new int[] { 0, 2, 1 } ) // down, move, up
			layout.dispatchTouchEvent( android.view.MotionEvent.obtain( 0, 0, action, action == 0 ? x0 : x1, y + pageView.getTop(), 0 ) );
	}

	private void swipe( float dx ) {
		touch( 200, 200 + dx, 200 );
	}

	private void assertPage( int page ) {
		assertEquals( page, shadowOf( pageView.getDrawable() ).getCreatedFromResId() );
	}

	/** Taps a point of the 320x410 page image, centred in the view. */
	private Intent tapImage( float ix, float iy ) {
		// The scale keeps the 320x410 image inside the view. An 800x820 view gives s = min(2.5, 2)
		// = 2, so x = 80 + 2*ix, and ix = 160 lands at 400, the centre.
		float w = pageView.getWidth(), h = pageView.getHeight(), s = Math.min( w / 320, h / 410 );
		float x = ( w - 320 * s ) / 2 + ix * s;
		touch( x, x, ( h - 410 * s ) / 2 + iy * s );
		return shadowOf( book ).getNextStartedActivity();
	}

	private void tapLinkOnPageTen() {
		for ( int i = 1; i < 10; i++ ) swipe( -100 );
		Intent web = tapImage( 160, 340 );
		assertEquals( Intent.ACTION_VIEW, web.getAction() );
		assertEquals( "http://www.bookpromo.example/pr/stamp/", web.getDataString() );
	}

	@Test
	public void swipesTurnPagesWithinTheBook() {
		// A right swipe on page 1 and a 20-pixel left swipe both stay on page 1, but 21 pixels
		// turns the page.
		swipe( 100 );
		swipe( -20 );
		assertPage( R.drawable.page01 );
		swipe( -21 );
		assertPage( R.drawable.page02 );
		// Eleven more left swipes from page 2 still leave page 11 showing.
		for ( int i = 0; i < 11; i++ ) swipe( -100 );
		assertPage( R.drawable.page11 );
		swipe( 100 );
		assertPage( R.drawable.page10 );
		book.recreate();
		shadowOf( Looper.getMainLooper() ).idle();
		assertFalse( org.robolectric.shadows.ShadowProcess.wasKilled( android.os.Process.myPid() ) );
	}

	@Test
	public void onlyTheLinkOfPageTenOpensTheWebPage() {
		tapLinkOnPageTen();
		// A point 24 image pixels above the link opens nothing, and so does the link's spot on
		// page 11.
		assertNull( tapImage( 160, 316 ) );
		swipe( -100 );
		assertNull( tapImage( 160, 340 ) );
	}

	@Test
	@Config( qualifiers = "land" )
	public void linkOpensInLandscape() {
		tapLinkOnPageTen();
		// In landscape the tap at the image's left edge opens nothing.
		assertNull( tapImage( 0, 340 ) );
	}
}
