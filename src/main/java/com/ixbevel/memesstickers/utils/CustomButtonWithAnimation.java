/*
 * Button that swings back and forth forever and chooses its background from a counter kept in the
 * default shared preferences. Every constructor calls setupButton, so each new instance reads the
 * counter, picks an image for values 1 to 5, and writes back the next value in a cycle from 1 to
 * 15.
 */
package com.ixbevel.memesstickers.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;

import com.ixbevel.memesstickers.R;

public class CustomButtonWithAnimation extends Button
{
	public CustomButtonWithAnimation(Context context)
	{
		super(context);
		this.context = context;
		setupButton();
	}

	public CustomButtonWithAnimation(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		this.context = context;
		setupButton();
	}

	/* context of the execution */
	private Context context;
	
	public CustomButtonWithAnimation(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;
		setupButton();
	}
	
	/* preferences object */
	private SharedPreferences preferences;
	
	/* starts the swinging animation and picks the background from a stored counter */
	private void setupButton()
	{
		preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
		// Rotates from -30 to 30 degrees around the button's centre.
		RotateAnimation anim =  new RotateAnimation(-30, 30, Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);

         anim.setDuration(1000);
         anim.setRepeatMode(Animation.REVERSE);
         // Reverse mode with infinite repeats makes the swing go one way over one second and back
         // over the next.
         anim.setRepeatCount(Animation.INFINITE);

         this.startAnimation(anim);
         int moreappcount = preferences.getInt("moreappiconcount", 1);
 		// Values 6 to 15 match no case, so the button keeps the background it already had; for
 		// example, 5 shows moreapp_5 and stores 6, while 15 keeps the existing background and
 		// stores 1.
 		switch (moreappcount) 
 		{
		case 1:
			this.setBackgroundResource(R.drawable.moreapp_1);
 			break;

 		case 2:
 			this.setBackgroundResource(R.drawable.moreapp_2);
 			break;

 		case 3:
 			this.setBackgroundResource(R.drawable.moreapp_3);
 			break;

 		case 4:
 			this.setBackgroundResource(R.drawable.moreapp_4);
 			break;

 		case 5:
 			this.setBackgroundResource(R.drawable.moreapp_5);
 			break;

 		

 		}
 		/* the counter cycles from 1 to 15 */
 		if (moreappcount == 15) {
			moreappcount = 1;
		} else {
			moreappcount += 1;
		}
 		final SharedPreferences.Editor editor = preferences.edit();
 		editor.putInt("moreappiconcount",	moreappcount);
 		// commit writes synchronously, so the next button created reads the advanced value.
 		editor.commit();
	}
}
