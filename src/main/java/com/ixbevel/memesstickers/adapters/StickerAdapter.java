package com.ixbevel.memesstickers.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.c.a.b.DisplayImageOptions;
import com.c.a.b.ImageLoader;
import com.ixbevel.memesstickers.R;
import com.ixbevel.memesstickers.holders.StickerViewHolder;

import java.util.Collection;
import java.util.List;

/**
 * Grid adapter that turns sticker names into drawable resources and loads them through ImageLoader.
 */
public final class StickerAdapter extends ArrayAdapter
{
	/**
	 * The same list is handed to the superclass; getView casts each element to String.
	 */
	List stickers;
	
	Activity activity;
	
	/**
	 * Pixel size applied to every cell's root layout.
	 */
	int itemWidth, itemHeight;
	
	private int spacing;
	
	@Override
	public final void addAll(Collection collection)
	{
		super.addAll(collection);
	}

	@Override
	public final void remove(Object object)
	{
		super.remove(object);
	}

	@Override
	public final void setDropDownViewResource(int resource)
	{
		super.setDropDownViewResource(resource);
	}

	@Override
	public final void addAll(Object... items)
	{
		super.addAll(items);
	}
	
	public StickerAdapter(Context context, List stickers, int width, int height, int borderSize)
	{
		super(context, android.R.layout.simple_list_item_1, stickers);
		// The context must be an Activity; any other Context makes this cast throw
		// ClassCastException.
		this.activity = (Activity)context;
		this.stickers = stickers;
		this.itemWidth = width;
		this.itemHeight = height;
		this.spacing = borderSize;
		
		this.imageLoader = ImageLoader.getInstance();
		// RGB_565 stores 2 bytes per pixel instead of 4, with no alpha channel.
		this.displayOptions = new DisplayImageOptions.Builder().resetView().cacheInMemory().cacheOnDisk().exactScale().powerOfTwo().bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent)
	{
		/* check for convertview and setup the appropriate row layout and views */
		StickerViewHolder holder;
		if(view == null)
		{
			// With a null parent the inflated layout params are not applied, so the next line sets
			// the cell size explicitly.
			view = activity.getLayoutInflater().inflate(R.layout.indiv_sticker, null);
			/* set the row layout parameters */
			((RelativeLayout)view.findViewById(R.id.sticker_row)).setLayoutParams(new AbsListView.LayoutParams(itemWidth, itemHeight));
			holder = new StickerViewHolder();
			holder.image = (ImageView)view.findViewById(R.id.img);
			holder.image.setScaleType(ImageView.ScaleType.FIT_XY);
			holder.progressBar = (ProgressBar)view.findViewById(R.id.progressBar1);
			holder.progressBar.setVisibility(View.GONE);
			holder.loaded = true;
			Animation appearingAnim = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.apearing_animation);
			holder.image.setAnimation(appearingAnim);
			// The appearing animation runs only for newly inflated cells; recycled cells do not
			// replay it.
			holder.image.startAnimation(appearingAnim);
			view.setTag(holder);
		}
		else
		{
			holder = (StickerViewHolder)view.getTag();
		}

		/* set the name of the image resource */
		holder.stickerName = (String)stickers.get(position);
		holder.drawableId = activity.getResources().getIdentifier(holder.stickerName, "drawable", activity.getPackageName());
		
		/* load the sticker into the gridview */
		// Runs on every bind, so a recycled cell has its image replaced.
		imageLoader.displayImage("drawable://" + holder.drawableId, holder.image, displayOptions);
		return view;
	}
	
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	
	
}
