/*
 * Sets up the main screen: its layout, the static running reference, analytics settings, and, on a
 * first start only, the bank list and test fragments in their two containers.
 */
package com.CALLEVAN.TWLicenese;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.CALLEVAN.TWLicenese.system.ga;

/**
 * 主畫面：上方為題庫清單 (ReadFragment)，下方為模擬考試與考試紀錄 (TestFragment).
 */
public class MainActivity extends FragmentActivity {

	/** The running main screen, whose textViewsss1 AlarmReceiver sets. */
	public static MainActivity running;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		running = this;
		ga.gaSetting(getApplicationContext());
		// A restored state already holds both fragments, so adding them again would stack
		// duplicates.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.readFragmentLayout, new ReadFragment())
					.add(R.id.testFragmentLayout, new TestFragment())
					.commit();
		}
	}
}
