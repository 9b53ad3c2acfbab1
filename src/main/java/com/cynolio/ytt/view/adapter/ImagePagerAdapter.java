/*
 * Pages through a list of image URLs in a ViewPager, with one zoomable PhotoView per page.
 * instantiateItem hands off to createItemView, which inflates the page, loads the URL at that
 * index through BitmapUtils and adds the page to the container itself. destroyItem removes that
 * same view. Tapping an image finishes the activity given to setActivity; until one is set, a tap
 * only logs.
 */
package com.cynolio.ytt.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cynolio.ytt.R;
import com.cynolio.ytt.util.BitmapUtils;
import com.cynolio.ytt.util.LogUtil;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class ImagePagerAdapter extends PagerAdapter {

	private Context context;
	private List<String> imageUrls;
	private LayoutInflater inflater;
	/**
	 * Optional. While it is null, a tap on an image only writes the debug log.
	 */
	private Activity activity;

	public ImagePagerAdapter(Context context, List<String> imageUrls) {
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.imageUrls = imageUrls;
		this.context = context;
	}

	@Override
	public int getCount() {
		return imageUrls.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return this.createItemView(container, position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The object returned for each page is its root view, so an identity check is enough to
		// match the two.
		return view == object;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	/**
	 * 真正的创建ItemView的方法
	 */
	public View createItemView(ViewGroup container, int position) {
		// attachToRoot is false because the addView call below attaches the page with explicit
		// MATCH_PARENT sizes.
		View imageLayout = inflater.inflate(R.layout.adapter_image_simple_browse_item, container, false);
		PhotoView imageView = (PhotoView) imageLayout.findViewById(R.id.photo_view);
		imageView.setOnViewTapListener(new uk.co.senab.photoview.PhotoViewAttacher.OnViewTapListener() {

			@Override
			public void onViewTap(View view, float x, float y) {
				LogUtil.debug("onViewTap()");
				// The field is read when the tap happens, so setActivity may be called after pages
				// have been created.
				if (activity != null) {
					activity.finish();
				}
			}
		});

		// The URL is chosen by position, so position must lie in the range set by getCount, i.e. 0
		// to imageUrls.size() - 1.
		BitmapUtils.loadUrl(imageUrls.get(position), imageView);

		container.addView(imageLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		return imageLayout;

	}
}
