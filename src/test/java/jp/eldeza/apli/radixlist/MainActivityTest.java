/*
 * Robolectric tests that bring MainActivity up to the resumed state and then check its number
 * list, its window flags and its options-menu actions. JUnit builds a fresh instance for each test
 * method, so every test gets its own controller and activity. The select helper triggers a menu
 * item by id and returns the webview found afterwards.
 */
package jp.eldeza.apli.radixlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * setup() takes the activity through create, start, resume and visible, so the menu, list and
	 * flags all exist before any test body runs.
	 */
	private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
	private final MainActivity activity = controller.get();

	private WebView select(int id) {
		Menu menu = shadowOf(activity).getOptionsMenu();
		// performIdentifierAction returns false when no item has this id, so a missing menu item
		// fails here rather than later.
		assertTrue(menu.performIdentifierAction(id, 0));
		return activity.findViewById(R.id.webview);
	}

	@Test
	public void listsDecimalHexAndBinaryFrom0To4095() {
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The list is expected to be the second child of the layout root; reordering the layout
		// breaks this cast.
		ListView list = (ListView) ((ViewGroup) content.getChildAt(0)).getChildAt(1);
		ListAdapter adapter = list.getAdapter();
		// One header row plus values 0 to 4095 gives 4097 rows, so value n sits at position n+1,
		// e.g. 10 at 11 and 4095 at 4096.
		assertEquals(4097, adapter.getCount());
		assertEquals("10進数：16進数：          2進数", adapter.getItem(0));
		assertEquals("           0：        000：  0000,0000,0000", adapter.getItem(1));
		assertEquals("         10：        00a：  0000,0000,1010", adapter.getItem(11));
		assertEquals("     4095：        fff：  1111,1111,1111", adapter.getItem(4096));
		TextView row = (TextView) adapter.getView(11, null, list);
		assertEquals(adapter.getItem(11), row.getText().toString());
	}

	@Test
	public void isFullScreenAndKeepsTheScreenOnOnlyWhileResumed() {
		int flags = activity.getWindow().getAttributes().flags;
		assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		// Only keep-screen-on is rechecked after pausing; fullscreen is not asserted again.
		controller.pause();
		assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	@Test
	public void privacyPolicyItemShowsThePolicyPage() {
		WebView webview = select(1);
		assertEquals("https://apps.sample-dev.example/android_appli/ex/privacy_policy.html", shadowOf(webview).getLastLoadedUrl());
		assertFalse(webview.getSettings().getJavaScriptEnabled());
	}

	@Test
	public void homePageItemLoadsTheHomePageWithJavaScript() {
		WebView webview = select(2);
		assertEquals("https://apps.sample-dev.example/home/", shadowOf(webview).getLastLoadedUrl());
		assertTrue(webview.getSettings().getJavaScriptEnabled());
	}

	@Test
	public void exitItemFinishesTheActivity() {
		// The returned webview is ignored because only finishing is checked.
		select(3);
		assertTrue(activity.isFinishing());
	}
}
