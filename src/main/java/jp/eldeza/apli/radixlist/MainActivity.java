/*
 * Builds a full-screen list of every integer from 0 to 4095 shown as decimal, three-digit
 * hexadecimal and twelve-bit binary, all computed in onCreate and handed to an ArrayAdapter. The
 * screen is kept awake between onResume and onPause through the shared window field. The options
 * menu either replaces the list with a WebView page or finishes the activity.
 */
package jp.eldeza.apli.radixlist;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity {
	private ListView lv = null;
	private LinearLayout layout = null; 
	/**
	 * Set in onResume and read in onPause, which the lifecycle always runs after onResume.
	 */
	private Window window = null;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 全画面表示の強制解除をクリア
		this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		// FULLSCREEN を有効に
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// HOLO Theme
		setTheme(android.R.style.Theme_Holo);

		lv = new ListView(this);
		layout = new LinearLayout(this);
		

		// レイアウトを縦に並べる
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.TOP);
		layout.setScrollbarFadingEnabled(false);

		// テキスト設定
		TextView title = new TextView(this);
		title.setBackgroundColor(Color.BLACK);
		title.setTextSize(20);
		layout.addView(title);

		layout.addView(lv);

		ArrayList<String> rows = new ArrayList<String>();

		// 1行目 タイトル行
		rows.add("10進数：16進数：          2進数");

		// The range stops at 4095, the largest value whose hex fits three digits and whose binary
		// fits twelve bits.
		for(int dec=0;dec<4096;dec++){
			String binary="";

			// 10進数の桁数に応じて右寄せ用の空白を作る
			int width=(""+dec).length()*2;
			String head="  ";
			for(int pad=0;pad<(11-width);pad++){
				head=head+" ";
			}

			List<String> digits=new ArrayList<String>();
			int rest=dec;
			// Digits come out least significant first. The do-while still yields "0" for zero.
			do
			{
				int num=rest%16;
				String hex;
				switch(num){
					case 10:
						hex="a";
						break;
					case 11:
						hex="b";
						break;
					case 12:
						hex="c";
						break;
					case 13:
						hex="d";
						break;
					case 14:
						hex="e";
						break;
					case 15:
						hex="f";
						break;
					default:
						hex=""+num;
						break;
				}
				rest=rest/16;
				digits.add(hex);
			}
			while(rest>0);

			String number="";
			// Prepending reverses the digit order. For 255 the list is f,f, which gives "ff" and
			// is then zero-padded to "0ff".
			for(int i=0;i<digits.size();i++){
				number=digits.get(i)+number;
			}
			for(int len=number.length();len<3;len++){
				number="0"+number;
			}

			digits.clear();

			int bits=dec;
			do
			{
				String bit=""+bits%2;
				bits=bits/2;
				digits.add(bit);
			}
			while(bits>0);

			// 4桁ごとにカンマを入れる（最大2個）
			int commas=0;
			int cnt=0;
			for(int i=0;i<digits.size();i++){
				binary=digits.get(i)+binary;
				// The comma goes in front after every fourth digit, but at most two are added, so
				// twelve bits form three groups.
				if((cnt%4)==3&&commas<2){
					binary=","+binary;
					commas++;
				}
				cnt++;
			}
			// The length excludes commas. The same cnt check keeps grouping going while
			// zero-padding. For 5, "101" becomes "0000,0000,0101".
			for(int len=(binary.length()-commas);len<12;len++){
				binary="0"+binary;
				if((cnt%4)==3&&commas<2){
					binary=","+binary;
					commas++;
				}
				cnt++;
			}

			rows.add(head+dec+"："+"        "+number+"："+"  "+binary);
		}
		
		ArrayAdapter<String> adapter = 
			new ArrayAdapter<String>(this, R.layout.listview, rows);

		lv.setAdapter(adapter);

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			// item クリック時の処理
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

			}
		}
		);

		setContentView(layout);
	}

	@Override
	protected void onStart() {
		super.onStart();

	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);

	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// スクリーンスリープを無効に
		window = getWindow();
		window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

	}

	@Override
	protected void onPause() {
		super.onPause();
		
		// スクリーンスリープを有効に
		window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		

	}

	@Override
	protected void onStop() {
		super.onStop();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	@Override
	protected void onRestart() {
		super.onRestart();

	}

	/* MENU */

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);

		// These item ids must match the cases in onOptionsItemSelected.
		menu.add(Menu.NONE,1,Menu.NONE,"プライバシーポリシー");

		menu.add(Menu.NONE,2,Menu.NONE,"Sample Home Page");

		menu.add(Menu.NONE,3,Menu.NONE,"終了");

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()){
			case 1:
				// Replacing the content view drops the list, and the page is loaded into that
				// layout's WebView.
				setContentView(R.layout.main);
				WebView webview = findViewById(R.id.webview);
				webview.loadUrl("https://apps.sample-dev.example/android_appli/ex/privacy_policy.html");

				break;
			case 2:
				setContentView(R.layout.main);
				WebView webview2 = findViewById(R.id.webview);
				webview2.getSettings().setJavaScriptEnabled(true);
				webview2.loadUrl("https://apps.sample-dev.example/home/");

				break;
			case 3:
				finish();

				break;
		}
		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Returning true lets the menu be shown each time it is opened.
		return true;

	}
}
