/* Stand-in for the +1 button service, which is not rebuilt here: a plain "+1" button that keeps its URL as its tag. */
package com.google.android.gms.plus;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class PlusOneButton extends Button {

	public PlusOneButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setText("+1");
	}

	/**
	 * requestCode is ignored here, unlike the real button.
	 */
	public void initialize(String url, int requestCode) {
		setTag(url);
	}
}
